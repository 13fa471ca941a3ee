/*
 * Lists the allergy-history entries of a health record, each row showing authoring organization, a
 * type label chosen from the allergen code, effective date and managing unit. onCreateViewHolder
 * inflates the row layout and MyViewHolder caches its views. onBindViewHolder reads the entry at
 * the position and fills each field, using "-" for empty values. It passes the effective time
 * through DateTimeUtil.stampToDate and hides the divider on the last row only.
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
 * 基本信息 过敏史
 */

public class Basic2dapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list instance, kept by reference; the adapter must be notified after it
     * changes.
     */
    private List<UpHealthRecordBean.GmsBean> showData;

    public Basic2dapter(Context mActivity, List<UpHealthRecordBean.GmsBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_basic2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        MyViewHolder myHolder = (Basic2dapter.MyViewHolder) holder;
        UpHealthRecordBean.GmsBean bean = showData.get(position);
        //  机构
        if (!StringUtils.isEmpty(bean.getAuthororganizationText())) {
            myHolder.tv_hospital_organization.setText(bean.getAuthororganizationText());
        } else {
            myHolder.tv_hospital_organization.setText("-");
        }
        // 疾病类型
        if (!StringUtils.isEmpty(bean.getEncodingallergencode())) {
            // [["1", "未见异常"],["2", "潮红"], ["3", "苍白"], ["4", "发绀"], ["5", "黄染"], ["6", "色素沉着"], ["7", "湿疹"], ["8", "糜烂"], ["99", "其他"]]
            if (bean.getEncodingallergencode().equals("1")) {
                myHolder.tv_disease_type.setText("未见异常");
            } else if (bean.getEncodingallergencode().equals("2")) {
                myHolder.tv_disease_type.setText("潮红");
            } else if (bean.getEncodingallergencode().equals("3")) {
                myHolder.tv_disease_type.setText("苍白");
            } else if (bean.getEncodingallergencode().equals("4")) {
                myHolder.tv_disease_type.setText("发绀");
            } else if (bean.getEncodingallergencode().equals("5")) {
                myHolder.tv_disease_type.setText("黄染");
            } else if (bean.getEncodingallergencode().equals("6")) {
                myHolder.tv_disease_type.setText("色素沉着");
            } else if (bean.getEncodingallergencode().equals("7")) {
                myHolder.tv_disease_type.setText("湿疹");
            } else if (bean.getEncodingallergencode().equals("8")) {
                myHolder.tv_disease_type.setText("糜烂");
            } else if (bean.getEncodingallergencode().equals("99")) {
                myHolder.tv_disease_type.setText("其他");
            }
        } else {
            myHolder.tv_disease_type.setText("-");
        }
        // 有效时间
        if (!StringUtils.isEmpty(bean.getEffectivetime())) {
            myHolder.tv_disease_date.setText(DateTimeUtil.stampToDate(bean.getEffectivetime()));
        } else {
            myHolder.tv_disease_date.setText("-");
        }
        // 管理机构
        if (!StringUtils.isEmpty(bean.getManaunit())) {
            myHolder.tv_mechanism.setText(bean.getManaunit());
        } else {
            myHolder.tv_mechanism.setText("-");
        }
        // Only the final position hides the divider; the else branch restores it on recycled rows.
        // With 2 entries, position 0 shows it and position 1 hides it.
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
        TextView tv_disease_type;
        TextView tv_disease_date;
        TextView tv_mechanism;
        /**
         * Divider inside the row, toggled per position during binding.
         */
        View v_view;

        public MyViewHolder(View view) {
            super(view);
            tv_hospital_organization = (TextView) view.findViewById(R.id.tv_hospital_organization);
            tv_disease_type = (TextView) view.findViewById(R.id.tv_disease_type);
            tv_disease_date = (TextView) view.findViewById(R.id.tv_disease_date);
            tv_mechanism = (TextView) view.findViewById(R.id.tv_mechanism);
            v_view = view.findViewById(R.id.v_view);
        }
    }
}
