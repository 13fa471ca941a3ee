package com.zallatix.wmxt.ui.adapter.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Files of one water-quality report (RvWaterReportAdapter): pictures as thumbnails, documents
 * (doc, xls, exe, pdf, ppt) as a file icon; the caller opens a tap in the preview or PDFDatabaseActivity.
 */
public class WaterImageGridAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> data = new ArrayList<>();

    public WaterImageGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * The report's paths, split at commas by the caller; null shows nothing.
     */
    public void setDate(String[] data) {
        this.data = new ArrayList<>();
        if (data != null) {
            for (String path : data) {
                this.data.add(path);
            }
        }
        notifyDataSetChanged();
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
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
        }
        int size;
        if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
            size = ((GridView) parent).getColumnWidth();
        } else {
            size = (int) (80 * context.getResources().getDisplayMetrics().density);
        }
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        String path = data.get(position);
        if (isDocument(path)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.gray_circle);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).error(R.drawable.gray_circle).into(imageView);
        }
        return imageView;
    }

    private static boolean isDocument(String path) {
        return path.endsWith("doc") || path.endsWith("xls") || path.endsWith("exe")
                || path.endsWith("pdf") || path.endsWith("ppt");
    }
}
