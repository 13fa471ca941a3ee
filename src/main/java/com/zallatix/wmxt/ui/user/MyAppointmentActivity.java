/*
 * Shows the appointment list for the health id passed in the launching intent, and handles taps on
 * its items. onCreate runs Dagger injection first so that the presenter exists, then reads
 * healthId, sets up the title bar, requests page 1 and installs the pull-to-refresh handler.
 * Results come back through the inner MyGetDataHttps view. It hides the loading dialog, fills or
 * updates the adapter, and switches between the list and the empty view. When a cancel succeeds,
 * the list is requested again.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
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
import com.zallatix.wmxt.business.biz.components.DaggerMyAppointmentComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MyAppointmentModule;
import com.zallatix.wmxt.business.mvp.contract.MyAppointmentContract;
import com.zallatix.wmxt.business.mvp.present.MyAppointmentPresenter;
import com.zallatix.wmxt.model.OrderInfoPagerBean;
import com.zallatix.wmxt.ui.adapter.MyAppoinmentAdapter;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class MyAppointmentActivity extends BaseActivity {


    @Inject
    MyAppointmentPresenter presenter;


    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Only ever set to 1 in this class, so every list request asks for page "1".
     */
    private int currentPage = 1;
    private boolean mIsRefresh = false;   // 是否是刷新 默认FALSE
    private MyAppoinmentAdapter adapter;
    private String healthId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_myappointment);
        ButterKnife.bind(this);
        // Must run before initPresenter, because it fills the injected presenter field that
        // toOrderInfoPager is called on.
        init();
        // Runs before the first request so that healthId is set. It is null if the intent has no
        // "healthId" extra, and is passed on unchanged.
        initData();
        initView();
        initPresenter();
        initrefresh();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh = true;
                initPresenter();
                // Closes the spinner after a fixed 500 ms, whether or not the request has
                // finished. The list itself updates later, through the view callback.
                refreshLayout.finishRefresh(500);
            }
        });
    }

    private void initData() {
        healthId = getIntent().getStringExtra("healthId");
    }

    private void initPresenter() {
        showDialog("加载中...");
        // Every argument goes as a string, so currentPage 1 becomes "1". The other literals are
        // the same on every call.
        presenter.toOrderInfoPager(this, healthId, currentPage + "", "10", "3");

    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Built from the application's shared NetComponent and a module holding a new
        // MyGetDataHttps, so presenter results reach the inner view class. inject() then sets the
        // presenter field.
        DaggerMyAppointmentComponent
                .builder()
                .netComponent(netComponent)
                .myAppointmentModule(new MyAppointmentModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private void upOrderInfDateUi(OrderInfoPagerBean data) {
        setListAdapter(data.getRespList());
    }

    /**
     * The first call creates the adapter and configures the RecyclerView once. Later calls pass
     * the new list to updataList, so the click listener and layout manager are never set up twice.
     */
    private void setListAdapter(final List<OrderInfoPagerBean.RespListBean> list) {
        if (adapter != null) {
            adapter.updataList(list);
        } else {
            adapter = new MyAppoinmentAdapter(this, list);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            // A one-column grid, so items stack vertically like a plain list.
            rvMsg.setLayoutManager(new GridLayoutManager(this, 1));
            rvMsg.setNestedScrollingEnabled(false);//禁用滑动事件
            rvMsg.setAdapter(adapter);
        }

    }

    private void initView() {
        setTopTitle("我的预约");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private class MyListClickListener implements MyAppoinmentAdapter.onRvItemClickListener {

        @Override
        public void onClick(int pos, View view, OrderInfoPagerBean.RespListBean bean) {

            switch (view.getId()) {
                case R.id.ll_appointment:   // 0 和1 待处理和已处理
                    if (bean.getOrderstatus().equals("0")) {

                    }
                    break;
                case R.id.tv_cancel:   // 取消预约
                    // Status "0" cancels with mode 0 and status "1" with mode 1. Any other status
                    // does nothing and shows no dialog.
                    if (bean.getOrderstatus().equals("0")) {
                        showDialog("加载中...");
                        presenter.toCancelAppointments(MyAppointmentActivity.this, healthId, bean.getKid(), 0);
                    } else if (bean.getOrderstatus().equals("1")) {
                        showDialog("加载中...");
                        presenter.toCancelAppointments(MyAppointmentActivity.this, healthId, bean.getKid(), 1);
                    }
                    break;
                case R.id.tv_check:   // 查看发票
                    // The invoice opens only for status "1". The receipt URL goes to WebviewAty as
                    // the "path" extra.
                    if (bean.getOrderstatus().equals("1")) {  // 1 已处理
                        Intent intent = new Intent(MyAppointmentActivity.this, WebviewAty.class);
                        intent.putExtra("title", "查看发票");
                        intent.putExtra("path", bean.getRcptUrl());
                        startActivity(intent);
                    }
                    break;
            }

        }
    }

    private class MyGetDataHttps implements MyAppointmentContract.View {

        @Override  // 查询预约列表成功
        public void upOrderInfoPagerSuccess(OrderInfoPagerBean data) {
            dismissDialog();
            // A null result only closes the dialog and leaves the list and empty view as they
            // were.
            if (data == null) return;
            upOrderInfDateUi(data);
            // Decided after the adapter update: an empty respList shows llEmpty and hides the
            // RecyclerView.
            if (data.getRespList().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                rvMsg.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                rvMsg.setVisibility(View.GONE);
            }
        }

        @Override   // 取消预约成功
        public void upCancelAppointmentsSuccess() {
            dismissDialog();
            // Reloads with the current page, so the cancelled item's new status shows.
            initPresenter();
        }

        @Override
        public void getFailure(String errorMessage) {
            dismissDialog();
            // On failure the list stays as it was and the server message is shown as a centred
            // toast.
            MyUtils.showCenterToast(MyAppointmentActivity.this, errorMessage);

        }
    }
}
