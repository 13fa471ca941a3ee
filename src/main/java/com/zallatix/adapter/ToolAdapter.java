/*
 * Fills a fixed eight-cell tool grid from ResponseScenseBean.ScenseInfo entries, loading each icon
 * with Glide and showing the scene name. getCount reports 8 whatever the list size, so getView
 * binds only the cells whose position exists in the list. Cells are inflated from the stored
 * context and recycled through a ClassHolder tag.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;
import com.zallatix.bean.ResponseScenseBean;

import java.util.List;

public class ToolAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseScenseBean.ScenseInfo> showData;

    public ToolAdapter(Context context, List<ResponseScenseBean.ScenseInfo> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        // Fixed regardless of the size of showData; with five entries, eight cells are still
        // created.
        return 8;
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
        if (convertView == null) {
            convertView =LayoutInflater.from(context).inflate(R.layout.tool_item, null);
            holder = new ClassHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        // the grid always has 8 cells; cells beyond the data stay empty
        if(position<showData.size()){
            ResponseScenseBean.ScenseInfo scenseInfo=showData.get(position);
            // Glide is called only with a non-null context; otherwise the cell's icon is not
            // touched.
            if (context!=null){
                Glide.with(context).load(scenseInfo.sceneicon).into(holder.iv);
            }
            // Names longer than five characters use text size 11 and shorter ones size 12, so a
            // six-character name gets 11 and a five-character name gets 12. Both branches set the
            // size, so recycled cells reset.
            if(scenseInfo.scenename.length()>5){
                holder.tv.setTextSize(11);
            }else{
                holder.tv.setTextSize(12);
            }
            holder.tv.setText(scenseInfo.scenename);
        }

        return convertView;
    }

    public class ClassHolder {
        ImageView iv;
        TextView tv;
    }
}
