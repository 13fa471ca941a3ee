/*
 * List adapter that shows one string per row, recycling row views through a holder kept in each
 * view's tag. setData replaces the list and refreshes the rows.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of ChooseStringDialog: one line of text per choice.
 * Item ids equal positions, as the dialog indexes its list by the row id.
 */
public class ChooseStringAdapter extends android.widget.BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setData is ever called.
     */
    private List<String> data = new ArrayList<>();

    public ChooseStringAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        // A null argument becomes an empty list so getCount and getItem never meet null. A
        // non-null list is kept by reference, not copied.
        this.data = data == null ? new ArrayList<String>() : data;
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
        // A new row is inflated only when there is no recycled view, and its holder is saved in
        // the tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_string, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinds the text on every call, because a recycled row still shows the string of the
        // position it held before.
        holder.tvName.setText(data.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }
}
