/*
 * Lists businesses by name and colours each row by the entry's type: 0 gives the default text and
 * background colours, and any other value gives the selected colours. Rows are inflated through
 * the activity returned by NRBApplication.getCurrentActivity(), while colours are read through the
 * context passed in. When row 0 is bound with a non-zero type, an optional SrcollToTopListener
 * receives true. setmInfoList swaps in a new list and context but does not notify the view.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.NotScrollHolder;
import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.bean.ResponseScenseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家列表适配器
 */
public class BusinessAdapter extends BaseAdapter {

    private Context mContext;
    public int type = 1;
    public int mRightWidth = 0;
    public List<ResponseScenseListBean.ScenseInfo> mInfoList = new ArrayList<>();

    public BusinessAdapter(Context context, List<ResponseScenseListBean.ScenseInfo> infoList) {
        this.mInfoList = infoList;
        mContext = context;
    }


    /**
     * Replaces the list and context by reference; the caller must call notifyDataSetChanged for
     * the list to redraw.
     */
    public void setmInfoList(Context context, ArrayList<ResponseScenseListBean.ScenseInfo> infoList) {
        this.mInfoList = infoList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflation goes through NRBApplication.getCurrentActivity() rather than mContext, so
            // an activity must be current when a new row is built.
            convertView = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(
                    R.layout.item_businesslist, null);
            holder = new Holder();
            holder.tv_scensename = (TextView) convertView.findViewById(R.id.tv_businessname);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ResponseScenseListBean.ScenseInfo scenseInfo = mInfoList.get(position);
        holder.tv_scensename.setText(scenseInfo.businessname);
        // Both branches set text and background colour, so a reused row never keeps the other
        // state's colours.
        if (scenseInfo.type == 0) {
            holder.tv_scensename.setTextColor(mContext.getResources().getColor(R.color.default_scence_name_tv_color));
            holder.tv_scensename.setBackgroundColor(mContext.getResources().getColor(R.color.default_scence_name_tv_bg));
        } else {
            // Only row 0 with a non-zero type triggers the callback, and it fires again each time
            // that row is rebound, e.g. on scrolling back or after a refresh.
            if (position == 0 && null != listener) {
                listener.isSrcollTop(true);
            }
            holder.tv_scensename.setTextColor(mContext.getResources().getColor(R.color.select_scence_name_tv_color));
            holder.tv_scensename.setBackgroundColor(mContext.getResources().getColor(R.color.select_scence_name_tv_bg));
        }
        return convertView;
    }


    public class Holder extends NotScrollHolder {
        public TextView tv_scensename;
    }


    public interface SrcollToTopListener {

        void isSrcollTop(boolean isScrollTop);
    }

    /**
     * Stays null until setSrcollToTopListener is called; getView checks for null before using it.
     */
    private SrcollToTopListener listener;

    public void setSrcollToTopListener(SrcollToTopListener listener) {
        this.listener = listener;
    }

}
