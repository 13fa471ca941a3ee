/*
 * Shows a list of water usage and payment records in a RecyclerView, one row per item, and picks
 * one of two row forms by whether the item's qm value is null. The list comes in through the
 * constructor and can be swapped later through updataList, which rebinds every row. Each
 * MyViewHolder keeps the views it finds in adapter_wate_rechage_list, so onBindViewHolder only
 * sets text and visibility on them. A click listener can be stored through
 * setOnRvItemClickListener.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.QueryUserSFUsageInfoByZlsnoBean;

import java.util.List;

public class WateRechageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<QueryUserSFUsageInfoByZlsnoBean.ItemBean> showdata;
    private onRvItemClickListener onRvItemClickListener;

    //写一个更新数据的方法
    public void updataList(List<QueryUserSFUsageInfoByZlsnoBean.ItemBean> datalist) {
        showdata = datalist;
        notifyDataSetChanged();
    }

    //初始化
    public WateRechageListAdapter(Context mActivity, List<QueryUserSFUsageInfoByZlsnoBean.ItemBean> datalist) {
        this.context = mActivity;
        this.showdata = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_wate_rechage_list, parent, false);

        return new MyViewHolder(view);
    }

    //数据加载的关键部分
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        QueryUserSFUsageInfoByZlsnoBean.ItemBean bean = showdata.get(position);

        // A null qm marks a payment row. Only the date and amount are filled, and the usage-only
        // sections are hidden, so any old text left in them by a recycled holder stays out of
        // sight.
        if (bean.getQm() == null) {
            myHolder.inputdate_tv.setText("缴费记录");
            myHolder.jfdate_tv.setText(bean.getInputDate());
            // The amount gets a yuan suffix, e.g. a value of 30 shows as 30元.
            myHolder.sfmoney_tv.setText(bean.getSfMoney() + "元");
            myHolder.status_layout.setVisibility(View.GONE);
            myHolder.sl_layout.setVisibility(View.GONE);
            myHolder.zm_layout.setVisibility(View.GONE);
            myHolder.qm_layout.setVisibility(View.GONE);
            myHolder.username_layout.setVisibility(View.GONE);
        } else {
            myHolder.inputdate_tv.setText("使用记录");
            myHolder.username_tv.setText(bean.getUserName());
            myHolder.qm_tv.setText(bean.getQm());
            myHolder.zm_tv.setText(bean.getZm());
            myHolder.sl_tv.setText(bean.getSl());
            myHolder.sfmoney_tv.setText(bean.getSfMoney() + "元");
            myHolder.jfdate_tv.setText(bean.getInputDate());
            myHolder.status_tv.setText(bean.getAccountState());
            // One holder can be reused for both row forms. The sections hidden in the payment
            // branch must be made visible again here, or a usage row bound to a holder that last
            // showed a payment would lose them.
            myHolder.status_layout.setVisibility(View.VISIBLE);
            myHolder.sl_layout.setVisibility(View.VISIBLE);
            myHolder.zm_layout.setVisibility(View.VISIBLE);
            myHolder.qm_layout.setVisibility(View.VISIBLE);
            myHolder.username_layout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so onBindViewHolder is never asked to read
        // showdata while it is null.
        return showdata != null && showdata.size() > 0 ? showdata.size() : 0;
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView inputdate_tv, username_tv, qm_tv, zm_tv, sl_tv, sfmoney_tv, jfdate_tv, jfdate_title_tv, status_tv;
        LinearLayout status_layout, sl_layout, zm_layout, qm_layout, username_layout;

        public MyViewHolder(View view) {
            super(view);
            inputdate_tv = (TextView) view.findViewById(R.id.inputdate_tv);
            username_tv = (TextView) view.findViewById(R.id.username_tv);
            qm_tv = (TextView) view.findViewById(R.id.qm_tv);
            zm_tv = (TextView) view.findViewById(R.id.zm_tv);
            sl_tv = (TextView) view.findViewById(R.id.sl_tv);
            sfmoney_tv = (TextView) view.findViewById(R.id.sfmoney_tv);
            jfdate_tv = (TextView) view.findViewById(R.id.jfdate_tv);
            jfdate_title_tv = (TextView) view.findViewById(R.id.jfdate_title_tv);
            status_tv = (TextView) view.findViewById(R.id.status_tv);
            status_layout = (LinearLayout) view.findViewById(R.id.status_layout);
            sl_layout = (LinearLayout) view.findViewById(R.id.sl_layout);
            zm_layout = (LinearLayout) view.findViewById(R.id.zm_layout);
            qm_layout = (LinearLayout) view.findViewById(R.id.qm_layout);
            username_layout = (LinearLayout) view.findViewById(R.id.username_layout);
        }
    }


    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    public interface onRvItemClickListener {
        public void onClick(int position, View view, QueryUserSFUsageInfoByZlsnoBean.ItemBean itemBean);
    }

}
