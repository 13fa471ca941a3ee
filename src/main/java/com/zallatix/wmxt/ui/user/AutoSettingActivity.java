/*
 * Loads and shows the auto-payment settings of one account, named by the serialNo and type extras.
 * It also links to the rules, to closing auto-payment and to the payment records. onCreate binds
 * the views, injects the presenter with MyMainContarctView as its callback, reads the extras and
 * then starts the request. The callback fills the account labels and, when a recent payment
 * exists, its time and amount.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAutoSettingComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AutoSettingModule;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingContract;
import com.zallatix.wmxt.business.mvp.present.AutoSettingPresenter;
import com.zallatix.wmxt.model.AutoPayInfoBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.RuleDialog;

import javax.inject.Inject;

/**
 * 自动缴费设置(设置后或首次点击)
 */

public class AutoSettingActivity extends BaseActivity {

    @Inject
    AutoSettingPresenter presenter;
    @BindView(R.id.no_info_tv)
    public TextView no_info_tv;
    @BindView(R.id.address_tv)
    public TextView address_tv;
    @BindView(R.id.danwei_tv)
    public TextView danwei_tv;
    @BindView(R.id.recent_recharge_time_tv)
    public TextView recent_recharge_time_tv;
    @BindView(R.id.recent_recharge_num_tv)
    public TextView recent_recharge_num_tv;



    @BindView(R.id.back_layout)
    public RelativeLayout back_layout;

    /**
     * Read from the serialNo and type extras and passed on unchanged to CloseAutoActivity and
     * AutoRecordActivity.
     */
    private String serialNo, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_auto_setting);
        ButterKnife.bind(this);
        // Injection and extras must both be done before initPresenter uses the presenter and these
        // two values.
        init();
        initData();
        initView();
        initPresenter();
    }

    private void initPresenter() {
        showDialog("加载中...");
        presenter.toAutoPayInfo(this,serialNo,type);
    }

    private void initView() {
       IshowTitle();
    }

    private void initData() {
        serialNo = getIntent().getStringExtra("serialNo");
        type = getIntent().getStringExtra("type");
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerAutoSettingComponent.builder().autoSettingModule(new AutoSettingModule(new MyMainContarctView())).netComponent(netComponent).build().inject(this);
    }

    private class MyMainContarctView implements AutoSettingContract.View {

        @Override
        public void upAutoPayInfoSuccess(AutoPayInfoBean bean) {
            dismissDialog();
            // A null bean only closes the loading dialog and leaves the labels as laid out.
            if(bean==null){return;}
        // The account label is the serial number and the name joined by a vertical bar.
        no_info_tv.setText(bean.getSerialNo()+"|"+bean.getName());
        address_tv.setText(bean.getAddress());
        danwei_tv.setText(bean.getUtil());
            // The recent-payment rows are filled only when the record has a non-empty id;
            // otherwise they keep their layout text. An amount of 30 is shown as -30.
            if(!StringUtils.isEmpty(bean.getRecordData().getId())){
                recent_recharge_time_tv.setText(bean.getRecordData().getCreateTime());
                recent_recharge_num_tv.setText("-"+bean.getRecordData().getActualAmount());
            }
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(AutoSettingActivity.this, message);
        }
    }
    /**
     * Each listed view is routed here through the view binding, which ignores rapid repeated taps.
     */
    @OnClick({R.id.back_layout, R.id.rule_layout, R.id.close_recharge_layout, R.id.recent_recharge_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.rule_layout:
                // Both dialog callbacks are empty, so either button triggers nothing in this
                // activity.
                new RuleDialog(this, new RuleDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {

                    }
                    @Override
                    public void OnCommonDialogClickCancel() {

                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.close_recharge_layout:
                // CloseAutoActivity receives the same serialNo and type keys this activity was
                // started with.
                Intent intent=new Intent(AutoSettingActivity.this,CloseAutoActivity.class);
                intent.putExtra("serialNo",serialNo);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
            case R.id.recent_recharge_layout:
                Intent intent2=new Intent(AutoSettingActivity.this,AutoRecordActivity.class);
                intent2.putExtra("type",type);
                // The key is lower-case serialno here because AutoRecordActivity reads that
                // spelling, unlike the serialNo key this activity reads.
                intent2.putExtra("serialno",serialNo);
                startActivity(intent2);
                break;
        }
    }
}
