/*
 * Shows one notice passed in the launching Intent: the TongZhiBean under the extra "bean" gives
 * the company name as title, the result as body and the audit time as date.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.model.financial.TongZhiBean;
import com.zallatix.wmxt.utils.StatusBarUtil;

public class TongzhiDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_date)
    TextView tvDate;
    private TongZhiBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_tongzhi_detail);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Binding must come after setContentLayout, because the bound views live in that layout,
        // and before init, which writes to them.
        ButterKnife.bind(this);
        initView();
        initData();
        init();
    }

    private void init() {
        setTopTitle("重要通知");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The caller must put a TongZhiBean under "bean". bean is used without a null check, so a
        // missing extra fails on the next line.
        bean= (TongZhiBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText(bean.getCompanyName());
        tvContent.setText(bean.getResult());
        tvDate.setText(bean.getAudittime());
    }

    private void initData() {

    }

    private void initView() {

    }
}
