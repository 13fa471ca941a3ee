/*
 * Feeds a list view with bean history rows in one of two row layouts, chosen by the public type
 * field: 1 shows income rows and 2 shows spending rows that also carry a task number. getView
 * inflates a layout the first time a row is needed and keeps its text views in a ClassHolder
 * stored as the row's tag. Later calls fill those views from the entry at that position. type is
 * read both when a row is inflated and each time one is bound, so it should be set before the list
 * is first drawn.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseBeansDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.utils.StringUtils;

public class BeansDetailListAdapter extends BaseAdapter {
    private Context context;//上下文
    private List<ResponseBeansDetailBean.BeansDeatilInfo> showData = new ArrayList<>();
    /**
     * Controls both the layout inflated for a new row and how the value is written when a row is
     * bound; any value other than 2 gets the "+" prefix.
     */
    public int type;//标识1为收入，标识2为支出

    public BeansDetailListAdapter(Context context, List<ResponseBeansDetailBean.BeansDeatilInfo> list) {
        this.context = context;
        this.showData = list;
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

    /**
     * Caches a row's views so reused rows skip findViewById; beansSn and beans_sn_layout are
     * looked up only when a type 2 row is inflated.
     */
    public class ClassHolder {
        TextView beansName;//豆子来源或花销
        TextView beansTime;//发生时间
        TextView beansValue;//豆子变化值
        TextView beansSn;//任务码
        LinearLayout beans_sn_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        // Only a fresh row is inflated. A reused row takes its holder from the tag and keeps the
        // layout of the type in force when it was built.
        if (convertView == null) {
            holder = new ClassHolder();
            if (type == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.beans_in_item, null);
                holder.beansName = (TextView) convertView.findViewById(R.id.beans_name);
                holder.beansTime = (TextView) convertView.findViewById(R.id.beans_time);
                holder.beansValue = (TextView) convertView.findViewById(R.id.beans_value);
            } else if (type == 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.beans_out_item, null);
                holder.beansName = (TextView) convertView.findViewById(R.id.beans_name);
                holder.beansTime = (TextView) convertView.findViewById(R.id.beans_time);
                holder.beansValue = (TextView) convertView.findViewById(R.id.beans_value);
                holder.beansSn = (TextView) convertView.findViewById(R.id.beans_sn);
                holder.beans_sn_layout = (LinearLayout) convertView.findViewById(R.id.beans_sn_layout);
            }
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        ResponseBeansDetailBean.BeansDeatilInfo detailInfo = showData.get(position);
        holder.beansName.setText(detailInfo.description);
        // 去掉秒数
        holder.beansTime.setText(detailInfo.occurtime);
        if (!StringUtils.isEmpty(detailInfo.occurtime)) {
            // Only times with exactly two colons are trimmed, e.g. "12:30:45" loses its last three
            // characters and becomes "12:30". Otherwise the time is shown as it comes.
            if (detailInfo.occurtime.split(":").length == 3) {
                holder.beansTime.setText(detailInfo.occurtime.substring(0, detailInfo.occurtime
                        .length() - 3));
            }
        }
        // The value is shown as given for type 2 and with a leading "+" otherwise, e.g.
        // changevalue "20" reads "20" for spending and "+20" for income.
        if (type == 2) {
            holder.beansValue.setText(detailInfo.changevalue);
            // An empty task number is written as "" so a reused row does not keep the previous
            // entry's number.
            if (StringUtils.isEmpty(detailInfo.taskno)){
                holder.beansSn.setText("");
            }else {
                holder.beansSn.setText(detailInfo.taskno);
            }
        } else {
            holder.beansValue.setText("+" + detailInfo.changevalue);//数值+号
        }
        return convertView;
    }

}
