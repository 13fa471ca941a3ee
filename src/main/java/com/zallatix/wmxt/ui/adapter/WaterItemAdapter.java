/*
 * Feeds icon-and-title cells from two parallel lists, where the drawable at an index pairs with
 * the title at the same index. getView inflates water_item only when no recycled view is passed
 * in. It keeps the views it finds in a ClassHolder stored as the view's tag, so a reused view
 * skips the lookups.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import java.util.List;

public class WaterItemAdapter extends BaseAdapter {
    private Context context ;
    private List<Integer> drawables ;
    private List<String> titles ;
    public WaterItemAdapter(Context context,List<Integer> drawables,List<String> titles){
        this.context = context ;
        this.drawables = drawables ;
        this.titles = titles ;
    }
    @Override
    public int getCount() {
        // The count comes from drawables alone, so titles must hold at least as many entries, or
        // titles.get throws for the extra positions.
        return drawables.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.water_item,null);
            holder = new ClassHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        }else{
            holder = (ClassHolder) convertView.getTag();
        }
        holder.iv.setImageResource(drawables.get(position));
        holder.tv.setText(titles.get(position));

        return convertView;
    }
    public class ClassHolder{
        ImageView iv;
        TextView tv;
    }
}
