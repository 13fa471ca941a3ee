/*
 * Binds a list of string maps to inflated cells for an AdapterView; getCount sizes the view, and
 * getView recycles cells through a ViewHolder kept in the view tag, so findViewById runs once per
 * newly created cell.
 */
package com.zallatix.wmxt.model;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import java.util.List;
import java.util.Map;

/**
 * Cells of the numeric pay-password keypad: each cell shows the "name" entry of its map.
 */
public class GridAutodetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the caller's own list, so later edits to it show on the next redraw.
     */
    private List<Map<String, String>> valueList;

    public GridAutodetailAdapter(Context context, List<Map<String, String>> valueList) {
        this.context = context;
        this.valueList = valueList;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so no cell is requested for it.
        return valueList == null ? 0 : valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_autodetail, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = valueList.get(position).get("name");
        holder.tvName.setText(name == null ? "" : name);
        // Both branches set the color, so a recycled cell never keeps the previous cell's
        // background; a missing or empty name gets light grey, any other name white, for example
        // {name=5} shows 5 on white while {name=} shows nothing on grey.
        holder.tvName.setBackgroundColor(name == null || name.length() == 0 ? Color.rgb(0xE0, 0xE0, 0xE0) : Color.WHITE);
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }
}
