/*
 * Lists medical institutions loaded by a presenter that Dagger injects. init builds the component
 * from the application's network component, with a MedicalModule wrapping a MyHttps callback, and
 * fills the presenter field. init must therefore run before initPresenter, which shows a loading
 * dialog and asks the presenter to load the list. The result comes back through MyHttps, which
 * hides the dialog, switches between the list and the empty view, and installs a new adapter.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMedicalComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MedicalModule;
import com.zallatix.wmxt.business.mvp.contract.MedicalContract;
import com.zallatix.wmxt.business.mvp.present.MedicalPresenter;
import com.zallatix.wmxt.model.jkda.UpOrgBean;
import com.zallatix.wmxt.ui.adapter.MedicalAdapter;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * @Describe 医疗机构查询
 */
public class MedicalActivity extends BaseActivity {
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Null until init injects it; initPresenter depends on that.
     */
    @Inject
    MedicalPresenter presenter;
    private MedicalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_medical);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        initPresenter();
    }

    private void initPresenter() {
        showDialog("加载中...");
        presenter.toOrg(this);
    }


    /**
     * MyHttps is passed into the module, so the presenter reports results to this activity's views
     * through that callback.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerMedicalComponent.builder()
                .netComponent(netComponent)
                .medicalModule(new MedicalModule(new MyHttps()))
                .build().inject(this);
    }

    /**
     * Builds a fresh adapter on every call, replacing any earlier one, in a single-column grid.
     */
    private void setAdapter(List<UpOrgBean.OrgVoListBean> newsBeanList) {
        adapter = new MedicalAdapter(this, newsBeanList);
        rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
        rv_msg.setNestedScrollingEnabled(false);
        rv_msg.setAdapter(adapter);
    }

    private void initData() {
    }

    private void initView() {
        setTopTitle("医疗机构查询");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Receives presenter results, and each method first hides the loading dialog shown by
     * initPresenter.
     */
    private class MyHttps implements MedicalContract.View {

        @Override
        public void upOrgSuccess(UpOrgBean object) {
            dismissDialog();
            // A null result only hides the dialog; the list and empty view keep their current
            // state.
            if (object == null) {
                return;
            }
            if (object.getOrgVoList().size() > 0){
                ll_empty.setVisibility(View.GONE);
                rv_msg.setVisibility(View.VISIBLE);
            }else {
                ll_empty.setVisibility(View.VISIBLE);
                rv_msg.setVisibility(View.GONE);
            }
            // Runs even for an empty result, so the list gets an adapter with no rows while the
            // empty view is shown.
            setAdapter(object.getOrgVoList());
        }

        @Override
        public void getFailure(String msg) {
            // The failure message from the presenter is shown as a centered toast.
            dismissDialog();
            MyUtils.showCenterToast(MedicalActivity.this, msg);
        }
    }
}
