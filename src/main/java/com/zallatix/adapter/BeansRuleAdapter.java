/*
 * Shows the rules for earning beans as a list of text rows, one per RuleInfo, using only its
 * content field. The TextView of each inflated row is kept in a ClassHolder tag, so reused rows
 * only get their text replaced.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseBeanConfigBean;

import java.util.ArrayList;

/**
 * 赚人人豆规则列表适配器
 */
public class BeansRuleAdapter extends BaseAdapter {
    private ArrayList<ResponseBeanConfigBean.RuleInfo> data = new ArrayList<>();
    private Context context;

    public BeansRuleAdapter(Context context, ArrayList<ResponseBeanConfigBean.RuleInfo> config) {
        this.context = context;
        this.data = config;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the RuleInfo, so a caller that needs the rule
        // must read it from the list it passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClassHolder {
        TextView textView_rule;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        if (convertView == null) {
            holder = new ClassHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.beans_rule_item, null);//加载Item的xml布局文件
            holder.textView_rule = (TextView) convertView.findViewById(R.id.textView_rule);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        // The text is set on every call, including for reused rows, so no stale rule text remains.
        holder.textView_rule.setText(data.get(position).content);
        return convertView;
    }
}
