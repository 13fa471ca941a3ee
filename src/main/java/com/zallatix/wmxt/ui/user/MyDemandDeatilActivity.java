/*
 * Shows the read-only details of one financing demand. The demand arrives in the launching intent
 * as a serialized DemandBean.ListBean under "list". onCreate sets the layout, binds the views,
 * sets the title and back button, and then copies the bean's fields into the text views.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.model.financial.DemandBean;

public class MyDemandDeatilActivity extends BaseActivity {

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_danbao)
    TextView tvDanbao;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_cp)
    TextView tvCp;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_lxr_phone)
    TextView tvLxrPhone;
    private DemandBean.ListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_demand_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        bean = (DemandBean.ListBean) getIntent().getSerializableExtra("list");
        // Without the extra, every field keeps its layout text and only the title bar is set.
        if (bean != null) {
            // Only the id gets a label prefix, so id 42 shows as "编号：42". The other fields are
            // shown as the getters return them.
            tvId.setText("编号：" + bean.getId());
            tvName.setText(bean.getFinancingProjectName());
            tvMoney.setText(bean.getFinancingMoney());
            tvMonth.setText(bean.getFinancingTimeLimit());
            tvDanbao.setText(bean.getGuarantyStyleValue());
            tvYongtu.setText(bean.getFinancingPurposeValue());
            tvYh.setText(bean.getBankName());
            tvCp.setText(bean.getProductName());
            tvLxr.setText(bean.getContactPerson());
            tvLxrPhone.setText(bean.getContactPhone());

        }
    }

    private void initView() {
        setTopTitle("我的需求详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
