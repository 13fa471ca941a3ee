/*
 * Renders help requests (ResponseToHelp.ToHelpInfo) as list rows. Each row shows a reward, a scene
 * name, a distance in kilometres, a countdown to the deadline split into hour, minute and second
 * fields, an address, a description and a user image. Each bind recomputes the countdown from the
 * current time, so the figures are only as fresh as the last redraw. Rows are recycled through a
 * ClassHolder tag, and every field is written on every bind, so a reused row never keeps another
 * entry's values.
 */
package com.zallatix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.bean.ResponseToHelp;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

import org.sytalor.utils.StringUtils;

public class ToHelpListAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseToHelp.ToHelpInfo> showData;
    public int type;

    public ToHelpListAdapter(Context context, List<ResponseToHelp.ToHelpInfo> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return showData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ClassHolder holder = null;
        if (convertView == null) {
            holder = new ClassHolder();
            convertView =LayoutInflater.from(context).inflate(R.layout.tohelp_list_item, null);
            holder.userimg_iv = (CircleImageView) convertView.findViewById(R.id.userimg_iv);
            holder.address_tv = (TextView) convertView.findViewById(R.id.address_tv);
            holder.reward_tv = (TextView) convertView.findViewById(R.id.reward_tv);
            holder.tohelp_content_tv=(TextView)convertView.findViewById(R.id.tohelp_content_tv);
            holder.scence_tv = (TextView) convertView.findViewById(R.id.scence_tv);
            holder.forward_tv = (TextView) convertView.findViewById(R.id.forward_tv);
            holder.deadline_second_tv = (TextView) convertView.findViewById(R.id.deadline_second_tv);
            holder.deadline_minute_tv = (TextView) convertView.findViewById(R.id.deadline_minute_tv);
            holder.deadline_hour_tv = (TextView) convertView.findViewById(R.id.deadline_hour_tv);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        ResponseToHelp.ToHelpInfo info=showData.get(position);
        // An empty reward blanks the field instead of showing a bare 元 suffix; otherwise a reward
        // of "20" shows as "20元".
        if(!StringUtils.isEmpty(info.reward)){
            holder.reward_tv.setText(info.reward+"元");
        }else{
            holder.reward_tv.setText("");
        }
        holder.scence_tv.setText(info.scenename);
        // Converts metres to kilometres with one decimal place: a distance of 1234 gives
        // 1234/1000*10 = 12.34, which rounds to 12, and dividing by 10f gives 1.2, shown as
        // "1.2公里".
        holder.forward_tv.setText(Math.round(info.distance/1000d*10)/10f+"公里");
        if(!StringUtils.isEmpty(info.deadline)){
            // Milliseconds from now until the deadline, with the current time formatted through
            // DateTimeUtil first. A past deadline gives a negative value, which is clamped to 0 so
            // the countdown reads 00 00 00.
            long millionseconds=DateTimeUtil.getMillionBetweenDates(DateTimeUtil.getFormatDateTime(new Date()),info.deadline);
            if(millionseconds<0){
                millionseconds=0;
            }
            // Hours are not wrapped at 24. For example, 3723000 ms gives hour 1, minute 2 (3723000
            // % 3600000 = 123000, then /60000) and second 3, while a deadline 30 hours away shows
            // "30".
            int hour=(int)(millionseconds/1000/60/60);
            int minute=(int)(millionseconds%(1000*60*60)/(1000*60));
            int second=(int)(millionseconds%(1000*60)/1000);

            // Each field is zero-padded to two digits, so 1 becomes "01"; values of 10 or more
            // print as they are.
            if(hour<10){
                holder.deadline_hour_tv.setText("0"+hour);
            }else{
                holder.deadline_hour_tv.setText(""+hour);
            }
            if(minute<10){
                holder.deadline_minute_tv.setText("0"+minute);
            }else{
                holder.deadline_minute_tv.setText(""+minute);
            }
            if(second<10){
                holder.deadline_second_tv.setText("0"+second);
            }else{
                holder.deadline_second_tv.setText(""+second);
            }
        }else{
            // With no deadline the three fields are cleared, so a recycled row doesn't show
            // another entry's countdown.
            holder.deadline_hour_tv.setText("");
            holder.deadline_minute_tv.setText("");
            holder.deadline_second_tv.setText("");
        }
        holder.address_tv.setText(info.taskaddress);
        holder.tohelp_content_tv.setText(info.taskdescription);
        // Without a user image the user_map drawable is set explicitly, which also replaces any
        // image left from a recycled row.
        if(!StringUtils.isEmpty(info.userimage)){

            GlobalVarible.kjb.display(holder.userimg_iv, info.userimage);
        }else{
            holder.userimg_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.user_map));
        }
        return convertView;
    }

    public class ClassHolder {
        CircleImageView userimg_iv;
        TextView address_tv;
        TextView forward_tv;
        TextView reward_tv;
        TextView scence_tv;
        TextView deadline_second_tv;
        TextView deadline_minute_tv;
        TextView deadline_hour_tv;
        TextView tohelp_content_tv;
    }
}
