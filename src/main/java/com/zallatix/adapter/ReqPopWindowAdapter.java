/*
 * Shows an array of names as a list, one TextView row per entry; a row is inflated from
 * content_list_item only when no recycled view is given, and its TextView is stored as the view's
 * tag.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;

/**
 * 下拉选择弹窗适配器: one text row per entry of the given names.
 */
public class ReqPopWindowAdapter extends BaseAdapter {
    private String[] names;
    private Context mContext;

    public ReqPopWindowAdapter(String[] names, Context mContext) {
        // A null array shows an empty list.
        this.names = null == names ? new String[0] : names;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return names[i];
    }

    @Override
    public long getItemId(int i) {
        // The index doubles as the id, so ids follow position rather than the name.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView contentView;
        if (view != null) {
            // A recycled row carries its TextView as its tag, which saves a findViewById on every
            // reuse.
            contentView = (TextView) view.getTag();
        } else {
            view = View.inflate(mContext, R.layout.content_list_item, null);
            contentView = (TextView) view.findViewById(R.id.tv_content_item);
            view.setTag(contentView);
        }
        contentView.setText(names[i]);
        return view;
    }

}
