/*
 * Account security screen that asks a presenter on every resume whether a payment password exists,
 * then switches the visible rows: set-password rows for one result code, and change and recovery
 * rows on a successful check. Dagger builds the presenter in init. The presenter reports back
 * through the inner MyQuanContract view, which also closes the loading dialog that initpresenter
 * opens. Row clicks open the matching screens.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAccountSafetyComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AccountSafetyModule;
import com.zallatix.wmxt.business.mvp.contract.AccountSafetyContract;
import com.zallatix.wmxt.business.mvp.present.AccountSafetyPresenter;
import com.zallatix.wmxt.model.AccountSafetypayPreCheckBean;
import com.zallatix.wmxt.utils.MyUtils;

import javax.inject.Inject;

public class AccountSafetyActivity extends BaseActivity {

    @Inject
    AccountSafetyPresenter presenter;
    /**
     * Assigned by AccountSafetyActivity_ViewBinding during ButterKnife.bind. MyQuanContract
     * toggles the visibility of these four views; binding does not.
     */
    RelativeLayout relativelayout_set_pay_psd;
    View line_update_pay_psd;
    View line_update_change_password;
    RelativeLayout find_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_account_safety);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after onCreate, so returning from the password screens
        // re-checks and refreshes which rows are visible. It relies on init having injected
        // presenter first.
        initpresenter();
    }

    private void initpresenter() {
        // Each MyQuanContract callback dismisses this dialog, including the failure path.
        showDialog("加载中...");
        presenter.toAccountSafetypayPreCheck(this);
    }
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Injection must finish before onResume, which uses presenter. The module receives a new
        // MyQuanContract, so presenter results reach this activity's views.
        DaggerAccountSafetyComponent.builder()
                .netComponent(netComponent)
                .accountSafetyModule(new AccountSafetyModule(new MyQuanContract()))
                .build()
                .inject(this);
    }

    private void initView() {
        setTopTitle("账号安全");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativelayout_set_pay_psd:
                startActivity(new Intent(this, SetPayPsdActivity.class));
                break;
            case R.id.relativelayout_update_psd:
                startActivity(new Intent(this, UpdatePsdActivity.class));
                break;
            case R.id.relativelayout_update_phone:
                // The phone-change row only shows a toast, and ids without a case are ignored.
                MyUtils.showCenterToast(this,"功能开发中，敬请期待");
                break;
            case R.id.find_password:
                startActivity(new Intent(this,FindPaymentPasswordActivity.class));
                break;
        }
    }
    private class MyQuanContract implements AccountSafetyContract.View{
        @Override
        public void getFailure(String message) {
                // A failure only closes the dialog and leaves row visibility as it was.
                dismissDialog();
        }

        @Override
        public void upPayNooff(int type) {
            dismissDialog();
            //返回码为2217时切换为设置支付密码的入口
            if(type == 2217){
                line_update_change_password.setVisibility(View.GONE);
                find_password.setVisibility(View.GONE);

                relativelayout_set_pay_psd.setVisibility(View.VISIBLE);
                line_update_pay_psd.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void uppayPreCheckSuccess(AccountSafetypayPreCheckBean data) {
            dismissDialog();
            // Null data closes the dialog but leaves the rows unchanged.
            if(data == null) return;
            line_update_change_password.setVisibility(View.VISIBLE);
            find_password.setVisibility(View.VISIBLE);

            relativelayout_set_pay_psd.setVisibility(View.GONE);
            line_update_pay_psd.setVisibility(View.GONE);
        }
    }
}
