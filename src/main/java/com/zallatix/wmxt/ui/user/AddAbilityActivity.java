/*
 * Reads requireCertification from the intent, defaulting to "0", injects the presenter, and asks
 * it for the professions and skills of that kind. The presenter answers through
 * upgetProfessionAndAbilitySuccess, upAddUserAbilitySuccess or getFailure, and each of these first
 * dismisses the loading dialog shown before its request. Choosing a skill either asks the
 * presenter to add it or hands off to the upload screen.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAddAbilityComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AddAbilityModule;
import com.zallatix.wmxt.business.mvp.contract.AddAbilityContract;
import com.zallatix.wmxt.business.mvp.present.AddAbilityPresenter;
import com.zallatix.wmxt.model.ProfessionAndAbilityBean;
import com.zallatix.wmxt.model.right.RightAddRecyclerBean;
import com.zallatix.wmxt.ui.adapter.right.CommonData;
import com.zallatix.wmxt.ui.adapter.right.RightAddRecyclerAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds a skill to my profile (from MyAbilityActivity's two "add" buttons). "requireCertification"
 * "1" lists the skills that need a certificate, "0" those that do not, grouped by profession.
 * A skill without certificate is added at once (abType 1); one that needs a certificate goes on
 * to UploadIdentificationActivity with its "abilityid".
 */
public class AddAbilityActivity extends BaseActivity implements AddAbilityContract.View {
    /**
     * abType of a skill that needs no certificate (MyAbilityActivity lists abType 1 apart).
     */
    private static final int AB_TYPE_NO_CERTIFY = 1;

    /**
     * Filled by the Dagger component's inject call in onCreate, so it is null before then. It must
     * stay non-private for the members injector.
     */
    @Inject
    AddAbilityPresenter presenter;

    private String requireCertification;
    /**
     * Package-private so AddAbilityActivity_ViewBinding can assign them. They are bound in
     * onCreate before initView uses rvAbility.
     */
    RecyclerView rvAbility;
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireCertification = getIntent().getStringExtra("requireCertification");
        // Any missing or empty value falls back to "0", so both the title and the request treat
        // the screen as the no-certificate list.
        if (StringUtils.isEmpty(requireCertification)) {
            requireCertification = "0";
        }
        setContentLayout(R.layout.activity_add_ability);
        // Binding must come before initView, which sets the layout manager on rvAbility.
        ButterKnife.bind(this);
        initView();
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Injection has to finish before the presenter call below, otherwise presenter is still
        // null.
        DaggerAddAbilityComponent.builder()
                .netComponent(netComponent)
                .addAbilityModule(new AddAbilityModule(this))
                .build()
                .inject(this);
        showDialog("加载中...");
        presenter.togetProfessionAndAbility(this, requireCertification);
    }

    private void initView() {
        setTopTitle("1".equals(requireCertification) ? "添加需认证的技能" : "添加无需认证的技能");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvAbility.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void upgetProfessionAndAbilitySuccess(ProfessionAndAbilityBean bean) {
        dismissDialog();
        // One header row per profession, then one row holding its skills.
        List<RightAddRecyclerBean> rows = new ArrayList<>();
        if (bean != null && bean.getDataList() != null) {
            for (ProfessionAndAbilityBean.DataListBean profession : bean.getDataList()) {
                // A profession with no skills is skipped entirely, header included. For example,
                // three professions where one has an empty list give four rows.
                if (profession.getBabilityRespList() == null || profession.getBabilityRespList().isEmpty()) {
                    continue;
                }
                rows.add(new RightAddRecyclerBean(CommonData.TITLETAG, profession.getProfessionName()));
                rows.add(new RightAddRecyclerBean(0, profession.getProfessionName(), profession.getBabilityRespList()));
            }
        }
        // Each successful load builds a new adapter, which replaces any earlier one.
        RightAddRecyclerAdapter adapter = new RightAddRecyclerAdapter(this, rows);
        adapter.setOnRvItemClickListener(new RightAddRecyclerAdapter.onRvItemClickListener() {
            @Override
            public void onClick(int position, View v, ProfessionAndAbilityBean.DataListBean.BabilityRespListBean ability) {
                choose(ability);
            }
        });
        rvAbility.setAdapter(adapter);
        // The empty hint shows when bean or its list is null, or when every profession had no
        // skills.
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void choose(ProfessionAndAbilityBean.DataListBean.BabilityRespListBean ability) {
        // Any requireCertification value other than 0 is treated as needing a certificate.
        if (ability.getRequireCertification() == 0) {
            showDialog("加载中...");
            presenter.toAddUserAbility(this, ability.getId(), AB_TYPE_NO_CERTIFY);
        } else {
            Intent intent = new Intent(this, UploadIdentificationActivity.class);
            intent.putExtra("abilityid", ability.getId());
            startActivity(intent);
            // This screen closes as the upload screen opens, so going back from the upload skips
            // past it.
            finish();
        }
    }

    @Override
    public void upAddUserAbilitySuccess() {
        dismissDialog();
        MyUtils.showCenterToast(this, "添加成功");
        // MyAbilityActivity reloads its lists in onResume.
        finish();
    }

    @Override
    public void getFailure(String msg) {
        dismissDialog();
        // A null or empty message only dismisses the dialog, with no toast, and leaves the list as
        // it was.
        if (!StringUtils.isEmpty(msg)) {
            MyUtils.showCenterToast(this, msg);
        }
    }
}
