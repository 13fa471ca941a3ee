/*
 * Shows a health record's disability entries as a list, one row per entry with authoring
 * organization, disability label, effective date and managing unit. onCreateViewHolder inflates
 * the row and MyViewHolder caches its views. onBindViewHolder maps the status code to a label,
 * passes the effective time through DateTimeUtil.stampToDate and shows "-" for empty fields. A
 * divider view is hidden on the last row only, so entries are separated without a trailing line.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UpHealthRecordBean;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

/**
 * 健康档案-残疾情况
 */

public class Basic1dapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list instance; changes to it reach the screen only after the adapter is
     * notified.
     */
    private List<UpHealthRecordBean.CjqkBean> showData;

    public Basic1dapter(Context mActivity, List<UpHealthRecordBean.CjqkBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_basic1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        MyViewHolder myHolder = (Basic1dapter.MyViewHolder) holder;
        UpHealthRecordBean.CjqkBean bean = showData.get(position);
        // 机构名称
        if (!StringUtils.isEmpty(bean.getAuthororganizationText())) {
            myHolder.tv_hospital_organization.setText(bean.getAuthororganizationText());
        } else {
            myHolder.tv_hospital_organization.setText("-");
        }
        //残疾状态
        if (!StringUtils.isEmpty(bean.getDisabilitystatus())) {
            //["1,"无"],["2",“盲”], ["3","聋"], ["4","哑"], ["5", "精神病"],["6", "先天性智力低下"],["7","先天性心脏病"], ["8","血友病"], ["9","糖尿病"], ["10", "其他"],
            if (bean.getDisabilitystatus().equals("1")) {
                myHolder.tv_disability.setText("无");
            } else if (bean.getDisabilitystatus().equals("2")) {
                myHolder.tv_disability.setText("盲");
            } else if (bean.getDisabilitystatus().equals("3")) {
                myHolder.tv_disability.setText("聋");
            } else if (bean.getDisabilitystatus().equals("4")) {
                myHolder.tv_disability.setText("哑");
            } else if (bean.getDisabilitystatus().equals("5")) {
                myHolder.tv_disability.setText("精神病");
            } else if (bean.getDisabilitystatus().equals("6")) {
                myHolder.tv_disability.setText("先天性智力低下");
            } else if (bean.getDisabilitystatus().equals("7")) {
                myHolder.tv_disability.setText("先天性心脏病");
            } else if (bean.getDisabilitystatus().equals("8")) {
                myHolder.tv_disability.setText("血友病");
            } else if (bean.getDisabilitystatus().equals("9")) {
                myHolder.tv_disability.setText("糖尿病");
            } else if (bean.getDisabilitystatus().equals("10")) {
                myHolder.tv_disability.setText("其他");
            } else {
                myHolder.tv_disability.setText("-");
            }
        } else {
            myHolder.tv_disability.setText("-");
        }
        // 有效时间
        if (!StringUtils.isEmpty(bean.getEffectivetime())) {
            myHolder.tv_disability_date.setText(DateTimeUtil.stampToDate(bean.getEffectivetime()));
        } else {
            myHolder.tv_disability_date.setText("-");
        }
        // 管理机构
        if (!StringUtils.isEmpty(bean.getManaunit())) {
            myHolder.tv_mechanism.setText(bean.getManaunit());
        } else {
            myHolder.tv_mechanism.setText("-");
        }
        // Comparing with size() - 1 hides the divider on the final row only; the else branch is
        // needed because a recycled holder may still have it hidden from an earlier last row. With
        // 3 entries, positions 0 and 1 show it and position 2 hides it.
        if (position == showData.size() - 1) {
            myHolder.v_view.setVisibility(View.GONE);
        } else {
            myHolder.v_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size; the list must be non-null because size() is called directly.
        return showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hospital_organization;
        TextView tv_disability;
        TextView tv_disability_date;
        TextView tv_mechanism;
        /**
         * Divider inside the row, shown or hidden per position in onBindViewHolder.
         */
        View v_view;

        public MyViewHolder(View view) {
            super(view);
            tv_hospital_organization = (TextView) view.findViewById(R.id.tv_hospital_organization);
            tv_disability = (TextView) view.findViewById(R.id.tv_disability);
            tv_disability_date = (TextView) view.findViewById(R.id.tv_disability_date);
            tv_mechanism = (TextView) view.findViewById(R.id.tv_mechanism);
            v_view = view.findViewById(R.id.v_view);
        }
    }
}
