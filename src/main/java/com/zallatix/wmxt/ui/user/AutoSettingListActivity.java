/*
 * Lists the user's accounts with their auto-payment state. It sends each one either to the
 * settings screen or, after a notice dialog, to the setup detail screen. onCreate only binds,
 * injects and sets the title. onResume re-reads the intent extras, derives areaType and requests
 * the status list, so the list reloads each time the screen returns to the front, for example
 * after setting up auto-payment. Results arrive on MyGetDataHttps, which passes them through
 * upDateUi to setListAdapter.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAutoSettingListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AutoSettingListModule;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingListContract;
import com.zallatix.wmxt.business.mvp.present.AutoSettingListPresenter;
import com.zallatix.wmxt.model.StatusBean;
import com.zallatix.wmxt.ui.adapter.AutoSrttingAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.CommonDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 自动缴费列表页
 */

public class AutoSettingListActivity extends BaseActivity {
    @Inject
    AutoSettingListPresenter presenter;
    /**
     * Single-column list of accounts, filled by setListAdapter.
     */
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;

    private AutoSrttingAdapter adapter;
    private int currentPage = 1;
    private boolean mIsRefresh = false;

    /**
     * Value of the NO_TYPE_CODE extra; initData uses it to choose areaType.
     */
    private String code= null;
    /**
     * Sent with the status request, as 1 or 0 depending on code.
     */
    private String areaType= null;
    private String  currentCode= null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_auto_setting_list);
        ButterKnife.bind(this);
        init();
        initView();
    }

    /**
     * Runs on every resume. Code xt.zls.cq gives areaType 1 and xt.zls.cj gives 0. Any other code
     * leaves areaType at its previous value, which is null on the first resume.
     */
    private void initData() {
       code=getIntent().getStringExtra("NO_TYPE_CODE");
       currentCode=getIntent().getStringExtra("NO_VALUE");
        if(code.equals("xt.zls.cq")){
                areaType="1";
           }else if(code.equals("xt.zls.cj")){
               areaType="0";
           }
    }

    /**
     * Must run before onResume's first request so the presenter exists; its callbacks go to
     * MyGetDataHttps.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerAutoSettingListComponent.builder().autoSettingListModule(new AutoSettingListModule(new MyGetDataHttps())).netComponent(netComponent).build().inject(this);
    }

    private void upDateUi(final StatusBean bean) {
        // An empty list returns early only before the first load; otherwise it clears the rows.
        if(bean.getList().size()==0 && adapter == null){return;}
        setListAdapter(bean.getList());
    }

    /**
     * The first list creates the adapter and its item listener; every later list replaces the
     * rows.
     */
    private void setListAdapter(final List<StatusBean.ListBean> list) {
        if (adapter != null) {
            mIsRefresh = false;
            adapter.updataList(list);
        } else {
            adapter = new AutoSrttingAdapter(this, list);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyListClickListener implements AutoSrttingAdapter.onRvItemClickListener {
        @Override
        public void onClick(int position, View view, StatusBean.ListBean bean) {
            switch (view.getId()) {
                case R.id.to_open_or_setting_tv:
                    if (bean.getIsAutoPay() == 1) {//进入自动设置页（开通过）
                        Intent intent = new Intent(AutoSettingListActivity.this, AutoSettingActivity.class);
                        intent.putExtra("serialNo", bean.getSerialno());
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    } else {//未开通过（未设置过）点击进入自动扣费详情页说明
                        new CommonDialog(AutoSettingListActivity.this, "提示信息", "请先确定没有在自来水公司开通其他代扣业务，才可开通智慧仙桃的自动缴费功能！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickOk() {

                            }

                            @Override
                            public void OnCommonDialogClickCancel() {
                                // The detail screen opens from the cancel callback, while the ok
                                // callback does nothing. Both screens get the same serialNo and
                                // type extras.
                                Intent intent = new Intent(AutoSettingListActivity.this, AutoSettingdetailActivity.class);
                                intent.putExtra("serialNo", bean.getSerialno());
                                intent.putExtra("type", bean.getType());
                                startActivity(intent);
                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                    break;
            }
        }
    }

    /**
     * initData must come before initPresenter because the request reads areaType.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        initPresenter();

    }

    private void initPresenter() {
        // Shows the loading dialog that every callback of MyGetDataHttps closes.
        showDialog("加载中...");
        presenter.tostatus(this,areaType);
    }

    private void initView() {
        setTopTitle("自动缴费设置");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class MyGetDataHttps implements AutoSettingListContract.View {
        @Override
        public void upstatusSuccess(StatusBean bean) {
            dismissDialog();
            upDateUi(bean);
        }

        @Override
        public void upautoPayPagerSuccess() {
            dismissDialog();
        }

        @Override
        public void getFailure(String message) {
            // On failure the previous rows stay and the message is shown as a centred toast.
            dismissDialog();
            MyUtils.showCenterToast(AutoSettingListActivity.this, message);
        }
    }
}
