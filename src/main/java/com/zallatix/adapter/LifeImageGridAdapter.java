/*
 * Fills a GridView with one image per URL string. getView reuses a recycled cell when given, sizes
 * it to the grid's column width so that the cell is square, and hands the image and its URL to
 * GlobalVarible.kjb.display.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;

import java.util.ArrayList;
import java.util.List;

/**
 * Square thumbnails of the picture URLs of one life post (NearbyListAdapter).
 */
public class LifeImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> data = new ArrayList<String>();

    public LifeImageGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list; a null list (a post without pictures) shows nothing.
     */
    public void setDate(List<String> data) {
        this.data = null == data ? new ArrayList<String>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_life_image, null);
            imageView = (ImageView) convertView.findViewById(R.id.iv_life_image);
        } else {
            // A recycled view is cast straight to ImageView, so the root of item_life_image must
            // itself be that ImageView.
            imageView = (ImageView) convertView;
        }
        int size;
        // The column width is not yet positive before the grid has laid out, so 80 dp is used
        // instead; at density 2 that is 160 px.
        if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
            size = ((GridView) parent).getColumnWidth();
        } else {
            size = (int) (80 * context.getResources().getDisplayMetrics().density);
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        // The URL is passed on exactly as stored, including a null entry.
        GlobalVarible.kjb.display(imageView, data.get(position));
        return convertView;
    }
}
