/*
 * Shows a list of bus lines as RecyclerView rows. Each row holds the line number followed by "路",
 * the terminal station and the first and last departure times for the row's direction. The caller
 * passes the list in the constructor. It may later swap the list with updataList or grow it with
 * addFooterList, and both redraw every row. Taps go to an optional RvNewsItemClickListener with
 * the row index and its bean.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.GetLineListBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

/**
 * 公交在线
 */
public class BusAllListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so addFooterList adds items to the same list object the caller passed in.
     */
    private List<GetLineListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public BusAllListAdapter(Context context, List<GetLineListBean> scensesInfos) {
        this.context = context;
        this.showData = scensesInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_busall, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final GetLineListBean bean = showData.get(position);
        myHolder.title_tv.setText(bean.getChLineID() + "路");
        myHolder.fangxiang_tv.setText(bean.getEndStation());//终点站
        // These three fields are cleared first because holders are reused; a row whose times fail
        // the checks below would otherwise keep text from an earlier bean.
        myHolder.zhanshu_tv.setText("");//站数
        myHolder.next_station_tv.setText("");
        myHolder.zhandian_tv.setText("");
        // Direction 0 reads the ISRunTime pair of times. Any other value reads the IXRunTime pair.
        if (bean.getIDirection() == 0) {//正向
            // Only the first five characters are shown, e.g. "06:30:00" becomes "06:30". A time of
            // five characters or fewer leaves the text empty.
            if (!StringUtils.isEmpty(bean.getISRunTimeF()) && bean.getISRunTimeF().length() > 5) {
                myHolder.next_station_tv.setText("［首班：" + bean.getISRunTimeF().substring(0, 5));//首末班
            }
            if (!StringUtils.isEmpty(bean.getISRunTimeE()) && bean.getISRunTimeE().length() > 5) {
                myHolder.zhandian_tv.setText(" - 末班：" + bean.getISRunTimeE().substring(0, 5) + "］");
            }
        } else {
            if (!StringUtils.isEmpty(bean.getIXRunTimeF()) && bean.getIXRunTimeF().length() > 5) {
                myHolder.next_station_tv.setText("［首班：" + bean.getIXRunTimeF().substring(0, 5));//首末班
            }
            if (!StringUtils.isEmpty(bean.getIXRunTimeE()) && bean.getIXRunTimeE().length() > 5) {
                myHolder.zhandian_tv.setText(" - 末班：" + bean.getIXRunTimeE().substring(0, 5) + "］");
            }
        }
        // The listener field is read at tap time, so setOnItemListener may be called after rows
        // are bound. The position and bean passed are the ones from this bind.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onClick(position, bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // showData must not be null here, since size is called on it directly.
        return showData.size();
    }

    /**
     * Replaces the list reference, so later addFooterList calls append to this new list.
     */
    public void updataList(List<GetLineListBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the current list must be mutable; an unmodifiable list makes addAll
     * throw UnsupportedOperationException.
     */
    public void addFooterList(List<GetLineListBean> lists) {
        showData.addAll(lists);
        notifyDataSetChanged();
    }


    /**
     * Finds the child views of adapter_busall once per inflated row, so binding does not search
     * the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView title_tv;
        TextView fangxiang_tv;
        TextView zhanshu_tv;
        TextView next_station_tv;//首末班
        TextView zhandian_tv;
        RelativeLayout xianlu_start_layout;
        ImageView xianlu_start_iv;
        LinearLayout bottom_layout;

        public MyViewHolder(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            fangxiang_tv = (TextView) view.findViewById(R.id.fangxiang_tv);
            zhanshu_tv = (TextView) view.findViewById(R.id.zhanshu_tv);
            next_station_tv = (TextView) view.findViewById(R.id.next_station_tv);
            zhandian_tv = (TextView) view.findViewById(R.id.zhandian_tv);
            xianlu_start_layout = (RelativeLayout) view.findViewById(R.id.xianlu_start_layout);
            xianlu_start_iv = (ImageView) view.findViewById(R.id.xianlu_start_iv);
            bottom_layout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        }
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Receives the bound index and bean of a tapped row.
     */
    public interface RvNewsItemClickListener {
        void onClick(int pos, GetLineListBean item);
    }


}
