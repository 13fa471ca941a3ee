/*
 * Looks up health check-up records for the ID card number passed in the intent and lists them.
 * onCreate injects the presenter, wired to the inner MyHttps callback, sets up the title bar,
 * reads the ID card and then sends the query while a loading dialog is shown. Success builds a
 * one-column list from the returned records; failure closes the dialog and shows the message as a
 * toast.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerPhysicalCompoent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.PhysicalModule;
import com.zallatix.wmxt.business.mvp.contract.PhysicalContract;
import com.zallatix.wmxt.business.mvp.present.PhysicalPresenter;
import com.zallatix.wmxt.model.jkda.UpHealthCheckUpBean;
import com.zallatix.wmxt.ui.adapter.PhysicalAdapter;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.List;

import javax.inject.Inject;

public class PhysicalActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    String idCard;
    @Inject
    PhysicalPresenter presenter;
    private PhysicalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_physical);
        ButterKnife.bind(this);
        // init and initData must both come before intPresenter, because the query needs the
        // injected presenter and idCard.
        init();
        initView();
        initData();
        intPresenter();
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The module receives the callback object, so results reach MyHttps rather than the
        // activity itself.
        DaggerPhysicalCompoent.builder().netComponent(netComponent).physicalModule(new PhysicalModule(new MyHttps()))
                .build().inject(this);
    }

    private void setAdapter(List<UpHealthCheckUpBean.HealthyCheckUpVosBean> beans) {
        // A new adapter is built on each success, so earlier rows are replaced rather than
        // appended.
        adapter=new PhysicalAdapter(this,beans);
        rv_list.setLayoutManager(new GridLayoutManager(this,1));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(adapter);
    }

    private class MyHttps implements PhysicalContract.View{
        @Override
        public void uphealthCheckUpSuccess(UpHealthCheckUpBean bean) {
            dismissDialog();
            // A null result only closes the dialog and leaves the list unchanged.
            if(bean==null){
                return;
            }
            setAdapter(bean.getHealthyCheckUpVos());
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(PhysicalActivity.this,message);
        }
    }
    private void initData() {
        // Null if the extra is missing, and it is passed to the presenter unchanged.
        idCard = getIntent().getStringExtra("idCard");
    }

    private void initView() {
        setTopTitle("健康体检查询");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void intPresenter() {
        showDialog("加载中...");
        presenter.tohealthCheckUp(this,idCard);

    }

}
