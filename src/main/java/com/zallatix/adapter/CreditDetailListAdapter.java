/*
 * Shows work-point history rows, always in the spending row layout, with description, time, task
 * number and change value. type only affects the value: 2 prints it unchanged in the minus colour,
 * and any other value adds "+" and uses the add colour. A row is inflated once and its views are
 * kept in a ClassHolder tag for reuse.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseCreditDetailBean;

import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 * 工分详情列表适配器
 */
public class CreditDetailListAdapter extends BaseAdapter {
    /**
     * 上下文环境
     */
    private Context context;
    private List<ResponseCreditDetailBean.CreditDeatilInfo> showData;
    /**
     * 标识1为收入，标识2为支出
     */
    public int type;

    public CreditDetailListAdapter(Context context, List<ResponseCreditDetailBean.CreditDeatilInfo> showData) {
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

    /**
     * The beans_sn view is stored in beansTaskNo, which is the field getView fills.
     */
    public class ClassHolder {
        TextView beansName; //描述
        TextView beansTime;         //发生时间
        TextView beansValue;       //变化值
        TextView beansSn; //任务码
        TextView beansTaskNo;       //任务码
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        if (convertView != null) {
            holder = (ClassHolder) convertView.getTag();
        } else {
            holder = new ClassHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.beans_out_item, null);
            holder.beansName = (TextView) convertView.findViewById(R.id.beans_name);
            holder.beansTaskNo = (TextView) convertView.findViewById(R.id.beans_sn);
            holder.beansTime = (TextView) convertView.findViewById(R.id.beans_time);
            holder.beansValue = (TextView) convertView.findViewById(R.id.beans_value);
            convertView.setTag(holder);
        }
        ResponseCreditDetailBean.CreditDeatilInfo detailInfo = showData.get(position);
        holder.beansName.setText(detailInfo.desc);
        // The raw time is set first, so a value that is not trimmed still replaces the previous
        // row's text.
        holder.beansTime.setText(detailInfo.occurtime);
        // 去掉秒数
        if (!StringUtils.isEmpty(detailInfo.occurtime)) {
            // Times with exactly two colons lose their seconds, e.g. "08:05:59" becomes "08:05".
            // Other formats are shown as given.
            if (detailInfo.occurtime.split(":").length == 3) {
                holder.beansTime.setText(detailInfo.occurtime.substring(0, detailInfo.occurtime
                        .length() - 3));
            }
        }

        // Set on every bind, so each reused row shows its own entry's task number.
        holder.beansTaskNo.setText(detailInfo.taskno);

        // Appending "" turns changevalue into a string whatever its type; e.g. a value of 5 reads
        // "5" for type 2 and "+5" otherwise.
        if (type == 2) {
            holder.beansValue.setText(detailInfo.changevalue + "");
            // Both branches set a colour, so a reused row never keeps the other sign's colour.
            holder.beansValue.setTextColor(context.getResources().getColor(R.color.minus_score_color));
        } else {
            holder.beansValue.setText("+" + detailInfo.changevalue + "");//数值+号
            holder.beansValue.setTextColor(context.getResources().getColor(R.color.add_score_color));
        }
        return convertView;
    }
}
