/*
 * Lists the diabetes follow-up visit records for the person identified by the "idCard" intent
 * extra. onCreate binds views, injects GlycuresisPresenter with MyHttps as its view, reads idCard
 * and then issues one request. MyHttps closes the loading dialog, switches between rv_msg and the
 * ll_empty placeholder, and passes the visit list to setAdapter. Failures only show their message
 * in a toast.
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
import com.zallatix.wmxt.business.biz.components.DaggerGlycuresisComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.GlycuresisModule;
import com.zallatix.wmxt.business.mvp.contract.GlycuresisContract;
import com.zallatix.wmxt.business.mvp.present.GlycuresisPresenter;
import com.zallatix.wmxt.model.UpDiabetesFollowUpVisitBean;
import com.zallatix.wmxt.ui.adapter.GlycuresisAdapter;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 糖尿病
 */
public class GlycuresisActivity extends BaseActivity  {

    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private GlycuresisAdapter adapter;
    @Inject
    GlycuresisPresenter presenter;
    String idCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_glycuresis);
        ButterKnife.bind(this);
        init();
        initView();
        // idCard has to be read before initPresenter sends it with the query.
        initData();
        initPresenter();
    }

    private void initData() {
        idCard=getIntent().getStringExtra("idCard");
    }

    private void initPresenter() {
        showDialog("加载中...");
        presenter.todiabetesFollowUpVisit(this,idCard);
    }

    private void initView() {
        setTopTitle("糖尿病随访查询");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlycuresisActivity.this.finish();
            }
        });
    }

    private void init() {
        NetComponent netComponent= BaseApplication.get(this).getNetComponent();
        // Combines the shared NetComponent with a GlycuresisModule holding MyHttps; MyHttps is
        // where this screen handles query results.
        DaggerGlycuresisComponent.builder()
                .netComponent(netComponent)
                .glycuresisModule(new GlycuresisModule(new MyHttps()))
                .build()
                .inject(this);
    }
    /**
     * Each call builds a new GlycuresisAdapter and attaches it to rv_msg as a single-column list.
     */
    private void setAdapter( List<UpDiabetesFollowUpVisitBean.DiabetesFollowUpVisitVoListBean> beans) {
        adapter = new GlycuresisAdapter(this,beans);
        rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
        rv_msg.setNestedScrollingEnabled(false);
        rv_msg.setAdapter(adapter);
    }

    private class MyHttps implements GlycuresisContract.View {

        @Override
        public void updiabetesFollowUpVisitSuccess(UpDiabetesFollowUpVisitBean bean) {
            dismissDialog();
            // A null response only closes the dialog.
            if (bean==null){
                return;
            }
            // One or more visits show rv_msg and zero show ll_empty; the adapter is set in both
            // cases, including with an empty list.
            if (bean.getDiabetesFollowUpVisitVoList().size()>0){
                ll_empty.setVisibility(View.GONE);
                rv_msg.setVisibility(View.VISIBLE);
            }else{
                ll_empty.setVisibility(View.VISIBLE);
                rv_msg.setVisibility(View.GONE);
            }
            setAdapter(bean.getDiabetesFollowUpVisitVoList());
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(GlycuresisActivity.this,message);
        }
    }
}
