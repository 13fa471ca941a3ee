/*
 * Shows one financing request's details, taken from whichever of two Intent extras holds usable
 * data. onCreate sets the title bar and back button, then initData() picks a source and fills the
 * text views.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.model.financial.ApplyDetailBean;
import com.zallatix.wmxt.model.financial.DBaoDetailBean;

//融资需求详情
public class RongDetailActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvMoney;
    TextView tvDate;
    TextView tvDb;
    TextView tvYt;
    TextView tvXiangmu;
    TextView tvBeizhu;
    TextView tvLxr;
    TextView tvPhone;
    LinearLayout llDb;
    LinearLayout llXiangmu;
    LinearLayout llBeizhu;
    /**
     * From the "needs" extra; it is used whenever it is present and has a project name.
     */
    private ApplyDetailBean.NeedsBean needsBean;
    /**
     * From the "bean" extra; it is used only when needsBean is missing or has no name, and its
     * apply part is non-null.
     */
    private DBaoDetailBean dBaoDetailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_rong_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        needsBean = (ApplyDetailBean.NeedsBean) getIntent().getSerializableExtra("needs");
        dBaoDetailBean = (DBaoDetailBean) getIntent().getSerializableExtra("bean");
        // TextUtils.isEmpty treats null and "" alike, so a needs bean without a project name falls
        // through to the other source. If neither source qualifies, every view keeps its layout
        // text.
        if (needsBean!=null&&!TextUtils.isEmpty(needsBean.getFinancingProjectName())){
            tvTitle.setText("融资项目名称："+needsBean.getFinancingProjectName());
            tvMoney.setText(needsBean.getFinancingMoney());
            tvDate.setText(needsBean.getFinancingTimeLimit());
            tvDb.setText(needsBean.getGuarantyStyle());
            tvYt.setText(needsBean.getFinancingPurpose());
            tvXiangmu.setText(needsBean.getProjectCase());
            tvBeizhu.setText(needsBean.getRemark());
            tvLxr.setText(needsBean.getContactPerson());
            tvPhone.setText(needsBean.getContactPhone());
        }else if (dBaoDetailBean!=null&&dBaoDetailBean.getApply()!=null){
            tvTitle.setText("融资项目名称："+dBaoDetailBean.getApply().getProductName());
            tvMoney.setText(dBaoDetailBean.getApply().getMoney());
            tvDate.setText(dBaoDetailBean.getApply().getMonths());
            // This branch has no guarantee, project or remark values, so those rows are hidden
            // rather than shown blank.
            llDb.setVisibility(View.GONE);
            llXiangmu.setVisibility(View.GONE);
            llBeizhu.setVisibility(View.GONE);
            tvLxr.setText(dBaoDetailBean.getApply().getContactPerson());
            tvPhone.setText(dBaoDetailBean.getApply().getContactPhone());
        }
    }

    private void initView() {
        setTopTitle("融资需求详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
