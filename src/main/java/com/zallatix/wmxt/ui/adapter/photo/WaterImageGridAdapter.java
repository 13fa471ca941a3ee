package com.zallatix.wmxt.ui.adapter.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_water_image, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A square cell: as high as the grid's column is wide.
        if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
            convertView.getLayoutParams().height = ((GridView) parent).getColumnWidth();
        }
        String path = data.get(position);
        if (isDocument(path)) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.image.setImageResource(R.drawable.gray_circle);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).error(R.drawable.gray_circle).into(holder.image);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView image;
    }

    private static boolean isDocument(String path) {
        return path.endsWith("doc") || path.endsWith("xls") || path.endsWith("exe")
                || path.endsWith("pdf") || path.endsWith("ppt");
    }
}
