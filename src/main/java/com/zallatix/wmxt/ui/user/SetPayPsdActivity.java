/*
 * Lets a user set a six-digit payment password: two fields are validated locally, then the value
 * goes to an injected presenter. Dagger builds that presenter around the inner MyGetDataHttps, so
 * its success and failure callbacks land there, not in the activity. Success writes a preference
 * flag and shows a dialog whose cancel callback closes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerSetPayPsdComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.SetPayPsdModule;
import com.zallatix.wmxt.business.mvp.contract.SetPayPsdContract;
import com.zallatix.wmxt.business.mvp.present.SetPayPsdPresenter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;

import javax.inject.Inject;

public class SetPayPsdActivity extends BaseActivity {


    @Inject
    SetPayPsdPresenter presenter;
    EditText et_set_psd;
    EditText et_set_srue_psd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, whose generated binding finds the two fields and the
        // confirm button by ID and throws if one is missing.
        setContentLayout(R.layout.activity_set_pay_psd);
        ButterKnife.bind(this);
        // Injection happens here, so presenter is set before any click can reach it.
        init();
        initView();
        initData();
        initpresenter();
    }

    private void initView() {
        setTopTitle("设置支付密码");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerSetPayPsdComponent.builder()
                .netComponent(netComponent)
                .setPayPsdModule(new SetPayPsdModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    private void initpresenter() {

    }


    private void initData() {

    }

    private class MyGetDataHttps implements SetPayPsdContract.View{
        @Override
        public void upSetPayInfoSuccess() {
            dismissDialog();
            // Written before the dialog is shown, so the flag is saved even if the dialog is never
            // answered.
            SpUtils.putString(SetPayPsdActivity.this,"payment_password","1");
            CommonDialog commonDialog = new CommonDialog(SetPayPsdActivity.this, "提示信息", "支付密码设置成功！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                    SetPayPsdActivity.this.finish();
                }

                @Override
                public void OnCommonDialogClickOk() {

                }
            });
            commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        }

        @Override
        public void getFailure(String message) {
            // Only hides the loading dialog; the message argument is not used.
            dismissDialog();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks stop at the first failure: empty password, empty confirmation, length not 6,
            // then mismatch. "12345" in both fields stops at the length check; "123456" and
            // "123457" stop at the mismatch.
            case R.id.btn_set_ok:
                if (StringUtils.isEmpty(et_set_psd.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入密码！");
                    return;
                }
                if (StringUtils.isEmpty(et_set_srue_psd.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入确认密码！");
                    return;
                }
                // Only the first field's length is tested; the equality check below then forces
                // the confirmation to be six characters as well.
                if (et_set_psd.getText().toString().length() != 6) {
                    MyUtils.showCenterToast(this, "密码长度为6位！");
                    return;
                }
                if (!et_set_psd.getText().toString().equals(et_set_srue_psd.getText().toString())) {
                    MyUtils.showCenterToast(this, "两次密码不一致！！");
                    return;
                }
                // Replies arrive through MyGetDataHttps, not through this activity.
                presenter.toSetPayInfo(this, 1, et_set_psd.getText().toString(), "", "");
                break;

        }
    }
}
