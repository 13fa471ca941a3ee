/*
 * Registration screen that collects id card, name, phone, password, confirmation and a
 * verification code, checks them locally and sends them through GjjRegisPresenter. Tapping the
 * code button starts a 60-second CountDownTimer that disables the button and asks the presenter
 * for a code; tapping register runs the checks and submits. Replies come back through the inner
 * MyHttps: a sent code only closes the dialog, a successful registration shows a toast and closes
 * the screen, and a failure shows the error. The running timer is kept in countDownThread so that
 * onDestroy can cancel it.
 */
package com.zallatix.wmxt.ui.gjj;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerGjjRegisComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.GjjRegisModule;
import com.zallatix.wmxt.business.mvp.contract.GjjRegisContract;
import com.zallatix.wmxt.business.mvp.present.GjjRegisPresenter;
import com.zallatix.wmxt.utils.MyUtils;

import javax.inject.Inject;

public class GjjRegisActivity extends BaseActivity {
    @BindView(R.id.ed_username)
    EditText edUser;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_sure_pwd)
    EditText edSure;
    @BindView(R.id.ed_sure_code)
    EditText edCode;
    @BindView(R.id.tv_regis)
    TextView tvRegis;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;



    @Inject
    GjjRegisPresenter presenter;

    /**
     * Holds only the most recently started timer, which is the one onDestroy cancels.
     */
    private CountDownThread countDownThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjj_regis);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks that would otherwise keep writing to tvCode after the
        // screen is gone.
        if (countDownThread != null) {
            countDownThread.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each extra fills its field only when non-empty, so a missing value leaves the field as laid
     * out.
     */
    private void initData() {
        String idCard = getIntent().getStringExtra("idcard");
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");

        if (!TextUtils.isEmpty(idCard)){
            edUser.setText(idCard);
        }
        if (!TextUtils.isEmpty(name)){
            edName.setText(name);
        }
        if (!TextUtils.isEmpty(phone)){
            edPhone.setText(phone);
        }

    }

    private void initView() {
        setTopTitle("注册");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent component = BaseApplication.get(this).getNetComponent();
        DaggerGjjRegisComponent.builder()
                .netComponent(component)
                .gjjRegisModule(new GjjRegisModule(new MyHttps()))
                .build()
                .inject(this);

    }

    private class MyHttps implements  GjjRegisContract.View{

        @Override
        public void upVerycodeSuccess() {
            dismissDialog();
        }

        @Override
        public void upRegisSuccess() {
            dismissDialog();
            MyUtils.showCenterToast(GjjRegisActivity.this,"注册成功");
            // Finishing returns to the previous screen on the stack.
            finish();
        }

        @Override
        public void getFailure(String error) {
            dismissDialog();
            // Failures from both the code request and registration land here, and the countdown is
            // not reset, so the code button stays disabled until the timer finishes.
            MyUtils.showCenterToast(GjjRegisActivity.this,error);
        }
    }


    @OnClick({R.id.tv_code, R.id.tv_regis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.tv_regis:
                Regis();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: id card, name, phone, code,
     * password, confirmation, then length, then match. For example, password "12345" with an
     * identical confirmation fails the length check before the match is ever compared.
     */
    private void Regis() {

        String idCard = edUser.getText().toString();
        String name = edName.getText().toString();
        String phone = edPhone.getText().toString();
        String password = edPwd.getText().toString();
        String surePwd = edSure.getText().toString();
        String code = edCode.getText().toString();

        if (TextUtils.isEmpty(idCard)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(name)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"请输入密码");
            return;
        }
        if (TextUtils.isEmpty(surePwd)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"请输入确认密码");
            return;
        }
        // Only the length is tested here: "123456" against "123465" passes this check and is
        // rejected by the next one.
        if (password.length() != 6){
            MyUtils.showCenterToast(GjjRegisActivity.this,"请输入6位数数字密码");
            return;
        }
        if (!password.equals(surePwd)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"两次密码输入不一致");
            return;
        }

        showDialog("加载中...");
        // The phone sent here is the field's raw text, while sendCode trims it before use.
        presenter.toRegis(this,idCard,name,phone,password,code);
    }

    /**
     * A timer is created on every tap but is started and stored only when the trimmed phone is
     * non-empty; an empty phone just shows a toast. The countdown starts before the request goes
     * out, so the button is disabled even if the request later fails.
     */
    private void sendCode() {
        CountDownThread thread = new CountDownThread(60);
        String phone = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            MyUtils.showCenterToast(GjjRegisActivity.this,"手机号不能为空");
        }else {
            countDownThread = thread;
            thread.start();
            toSend(phone);
        }

    }

    /**
     * Extends CountDownTimer, whose callbacks run on the looper of the thread that started it;
     * sendCode starts it from a click handler on the main thread, so the callbacks can update
     * tvCode.
     */
    class CountDownThread extends CountDownTimer {
        private int startSeconds;

        /**
         * This form leaves startSeconds at its default of 0; only the seconds constructor sets it,
         * and sendCode uses that one.
         */
        public CountDownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public CountDownThread(int startSeconds) {
            // Converts seconds to milliseconds with a one-second tick: 60 gives 60000 ms.
            super(startSeconds * 1000, 1000);
            this.startSeconds = startSeconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label comes from the startSeconds counter, not from millisUntilFinished:
            // starting at 60, the ticks show 60, then 59, and so on, one lower each time.
            tvCode.setText((startSeconds) + " 秒");
            tvCode.setEnabled(false);
            startSeconds--;
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so a new code can be requested.
            tvCode.setText("发送验证码");
            tvCode.setEnabled(true);
        }
    }

    private void toSend(String phone) {
        // The loading dialog is closed by MyHttps on either a success or a failure reply.
        showDialog("加载中...");

        presenter.getVerycode(this,phone,10);
    }
}
