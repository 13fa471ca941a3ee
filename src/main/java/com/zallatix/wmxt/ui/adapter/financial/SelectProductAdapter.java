package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.wmxt.model.financial.JrjgProductBean;
import com.zallatix.wmxt.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows of SelectProductDialog, one product name per row. getItemId returns the position,
 * which the dialog uses to look the bean up.
 */
public class SelectProductAdapter extends BaseAdapter {

    private Context context;
    private List<JrjgProductBean> data = new ArrayList<>();

    public SelectProductAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<JrjgProductBean> list) {
        data = list == null ? new ArrayList<JrjgProductBean>() : list;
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
        TextView tvName;
        if (convertView instanceof TextView) {
            tvName = (TextView) convertView;
        } else {
            tvName = new TextView(context);
            tvName.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(context, 48)));
            tvName.setGravity(Gravity.CENTER);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.setBackgroundColor(Color.WHITE);
        }
        tvName.setText(data.get(position).getProductName());
        return tvName;
    }
}
