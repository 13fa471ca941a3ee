/*
 * Binds a flat list of scenes to cells of main_middle_item, each showing an icon loaded by Glide
 * with the scene name below it. A ClassHolder kept in each cell's tag lets recycled cells skip
 * findViewById.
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

public class MainMiddleAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseScenseBean.ScenseInfo>  showData;

    public MainMiddleAdapter(Context context, List<ResponseScenseBean.ScenseInfo> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int position) {
        return showData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_middle_item, null);
            holder = new ClassHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        ResponseScenseBean.ScenseInfo info = showData.get(position);
        // Glide.with is only called with a non-null context; otherwise the image view keeps
        // whatever it last showed.
        if (context != null) {
            Glide.with(context).load(info.sceneicon)
                    .into(holder.iv);
        }
        // Names longer than five characters get size 11 instead of 12: a six-character name is
        // shown at 11 and a five-character one at 12, both in sp, TextView's default unit.
        if(info.scenename.length()>5){
            holder.tv.setTextSize(11);
        }else {
            holder.tv.setTextSize(12);
        }
        holder.tv.setText(info.scenename);
        return convertView;
    }

    public class ClassHolder {
        ImageView iv;
        TextView tv;
    }
}
