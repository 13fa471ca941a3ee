/*
 * Shows city names, one text row per AreaInfo using its areaname. setData replaces the list and
 * turns null into an empty list, so getCount and getView never see a null list. getData returns
 * that same list object. Each row's TextView is itself stored as the view's tag, so no holder
 * class is needed. setData does not notify the view, so the caller must do that.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市适配器.
 */
public class CityAdapter extends BaseAdapter {
    private List<ResponseAreaBean.AreaInfo> list = new ArrayList<>();
    private Context mContext;

    public CityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<ResponseAreaBean.AreaInfo> list) {
        this.list = null == list ? new ArrayList<ResponseAreaBean.AreaInfo>() : list;
    }

    public List<ResponseAreaBean.AreaInfo> getData() {
        return this.list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ResponseAreaBean.AreaInfo info = list.get(i);
        TextView contentView;
        // A reused view's tag is the TextView stored when that view was inflated.
        if (view != null) {
            contentView = (TextView) view.getTag();
        } else {
            view = View.inflate(mContext, R.layout.content_list_item, null);
            contentView = (TextView) view.findViewById(R.id.tv_content_item);
            view.setTag(contentView);
        }
        contentView.setText(info.areaname);
        return view;
    }

}
