/*
 * Draws a fixed strip of seven cells labelled 1天 to 7天, where the day passed to the constructor
 * marks how far progress has reached. Each cell has a left and a right connector line. The lines'
 * visibility depends only on position, and their color on comparing position+1 with day. No data
 * list is involved: getItem returns the position itself and getCount is fixed at 7.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;

public class SevenDayAdapter extends BaseAdapter {
    private Context context;
    /**
     * Progress marker compared against 1-based cell numbers. A value of 0, or anything below 1,
     * leaves every connector in the default color, and a value above 7 colors them all.
     */
    private int day=0;

    public SevenDayAdapter(Context context,int day) {
        this.context = context;
        this.day=day;
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ClassHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.seven_day_item,null);
            holder = new ClassHolder();
            holder.line_left=convertView.findViewById(R.id.line_left);
            holder.line_right=convertView.findViewById(R.id.line_right);
            holder.day_iv=(ImageView)convertView.findViewById(R.id.day_iv);
            holder.day_tv=(TextView)convertView.findViewById(R.id.day_tv);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }

        // The first cell hides its left line and the last (position 6) hides its right line, so
        // the strip has no dangling ends; middle cells show both. All three branches set both
        // lines, so recycled cells reset.
        if(position==0){
            holder.line_left.setVisibility(View.INVISIBLE);
            holder.line_right.setVisibility(View.VISIBLE);
        }else if(position==6){
            holder.line_left.setVisibility(View.VISIBLE);
            holder.line_right.setVisibility(View.INVISIBLE);
        }else{
            holder.line_left.setVisibility(View.VISIBLE);
            holder.line_right.setVisibility(View.VISIBLE);
        }
        holder.day_tv.setText((position+1)+"天");
        // Worked example with day 3: cells 1 and 2 get both lines in the selected color, cell 3
        // gets a selected left line and a default right line, and cells 4 to 7 get both lines in
        // the default color, so the colored run stops at the current day.
        if(position+1<day){
            holder.line_left.setBackgroundColor(context.getResources().getColor(R.color.bottom_text_selected_color));
            holder.line_right.setBackgroundColor(context.getResources().getColor(R.color.bottom_text_selected_color));
        }else if(position+1==day){
            holder.line_left.setBackgroundColor(context.getResources().getColor(R.color.bottom_text_selected_color));
            holder.line_right.setBackgroundColor(context.getResources().getColor(R.color.bottom_text_default_color));
        }
        else {
            holder.line_left.setBackgroundColor(context.getResources().getColor(R.color.bottom_text_default_color));
            holder.line_right.setBackgroundColor(context.getResources().getColor(R.color.bottom_text_default_color));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Fixed at seven cells, matching the position 6 check in getView; changing one means
        // changing the other.
        return 7;
    }

    public class ClassHolder {
        View line_left;
        View line_right;
        ImageView day_iv;
        TextView day_tv;
    }
}
