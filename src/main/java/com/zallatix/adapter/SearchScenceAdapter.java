/*
 * Lists scene entries of type ResponseScenseListBean.ScenseInfo as rows, each with a scene name
 * and an icon value passed to GlobalVarible.kjb.display. The adapter shares the caller's list,
 * inflates rows from the stored context and caches their views in a ClassHolder tag so that
 * scrolling reuses them.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.common.GlobalVarible;

import java.util.List;

public class SearchScenceAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseScenseListBean.ScenseInfo> showData;

    public SearchScenceAdapter(Context context, List<ResponseScenseListBean.ScenseInfo> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return showData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ClassHolder holder = null;
        // Only a fresh row pays for inflation and view lookups; the else branch recovers the
        // cached holder from a recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.scence_list_item,null);
            holder = new ClassHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_scense);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_scensename);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        ResponseScenseListBean.ScenseInfo scenseInfo=showData.get(position);
        // Text and icon are set on every call, so a recycled row shows the scene at the current
        // position, not the one it last displayed.
        holder.tv.setText(scenseInfo.scenename);
        GlobalVarible.kjb.display(holder.iv, scenseInfo.sceneicon);
        return convertView;
    }

    /**
     * Caches the icon and name views of one row.
     */
    public class ClassHolder {
        ImageView iv;
        TextView tv;
    }
}
