/*
 * Password-reset screen: the user enters a phone number, an SMS code and a new password twice,
 * then submits them through FindPasswordPresenter. onCreate binds the views, builds the Dagger
 * component that injects the presenter with MyFindgetHttps as its view callback, and then wires
 * the text watchers. Each watcher toggles its field's clear icon (and the eye icon on the password
 * fields) and re-runs twoETHanlder, which enables the confirm button only when all four fields
 * hold text. Requesting a code starts a 60-second CountDownThread that locks the code button.
 * Presenter results come back through MyFindgetHttps, which closes the progress dialog and, on
 * success, signs out and returns to LoginActivity.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.AppManager;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerFindPasswordComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.FindPasswordModule;
import com.zallatix.wmxt.business.mvp.contract.FindPasswordContract;
import com.zallatix.wmxt.business.mvp.present.FindPasswordPresenter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

public class FindPasswordActivity extends BaseActivity {
    /**
     * A true value means edPwd is shown as plain text; mIsShwo2 does the same for edSurePwd. Both
     * start false, so the first eye tap switches to plain text.
     */
    private boolean mIsShwo1 = false;//图片标志，密码是否以明文方式显示
    private boolean mIsShwo2 = false;//图片标志，密码是否以明文方式显示

    @Inject
    FindPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentLayout must run before ButterKnife.bind so the ids exist in the view tree, and
        // initView and textChangeListener use the bound fields, so they must come after bind.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_findpassword);
        ButterKnife.bind(this);
        init();
        initView();
        textChangeListener();
    }

    private boolean isUnsee = true;
    private boolean isUnsee1 = true;

    /**
     * Four watchers share one shape: after every edit the field's clear icon is shown when it has
     * text and made INVISIBLE (keeping its space) when empty, and then twoETHanlder re-checks the
     * confirm button.
     */
    private void textChangeListener() {
        edUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivX1.setVisibility(View.VISIBLE);
                } else {
                    ivX1.setVisibility(View.INVISIBLE);
                }
                twoETHanlder();

            }
        });
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivX2.setVisibility(View.VISIBLE);
                } else {
                    ivX2.setVisibility(View.INVISIBLE);
                }
                twoETHanlder();

            }
        });
        edPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // On the password fields the eye toggle also appears with text and is set GONE
                // when the field is empty, so it takes no space then.
                if (s.length() > 0) {
                    ivX3.setVisibility(View.VISIBLE);
                    ivEye.setVisibility(View.VISIBLE);
                } else {
                    ivX3.setVisibility(View.INVISIBLE);
                    ivEye.setVisibility(View.GONE);
                }
                twoETHanlder();

            }
        });
        edSurePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivX4.setVisibility(View.VISIBLE);
                    ivEye2.setVisibility(View.VISIBLE);
                } else {
                    ivX4.setVisibility(View.INVISIBLE);
                    ivEye2.setVisibility(View.GONE);
                }
                twoETHanlder();

            }
        });
    }

    /**
     * The confirm button is enabled only when none of the four fields is empty by
     * StringUtils.isEmpty. For example, phone, code and new password filled but confirmation empty
     * gives the disabled background and setEnabled(false).
     */
    private void twoETHanlder() {
        if (StringUtils.isEmpty(edUser.getText().toString()) ||
                StringUtils.isEmpty(edCode.getText().toString()) ||
                StringUtils.isEmpty(edPwd.getText().toString())||
                StringUtils.isEmpty(edSurePwd.getText().toString())) {
            tvSure.setBackgroundResource(R.mipmap.login_ok_cannot_click);
            tvSure.setEnabled(false);
        } else {
            tvSure.setBackgroundResource(R.drawable.login_btn_shape);
            tvSure.setEnabled(true);
        }
    }

    /**
     * Builds DaggerFindPasswordComponent on the application-wide NetComponent. FindPasswordModule
     * receives a new MyFindgetHttps as the callback the presenter reports to, and inject fills the
     * presenter field, which must happen before any click reaches the presenter.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();//获得NetComponent
        DaggerFindPasswordComponent
                .builder()
                .netComponent(netComponent)
                .findPasswordModule(new FindPasswordModule(new MyFindgetHttps()))
                .build()
                .inject(this);
    }

    private void initView() {
        setTopTitle("找回密码");
        // The left title button only closes this screen.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts disabled because the fields are empty and no watcher has fired yet.
        tvSure.setEnabled(false);
    }

    /**
     * All eight ids arrive here through FindPasswordActivity_ViewBinding's debounced listeners,
     * and the branch is chosen by view id.
     */
    @OnClick({R.id.iv_x1, R.id.iv_x2, R.id.iv_x3, R.id.iv_x4,
            R.id.tv_code, R.id.tv_sure, R.id.iv_eye, R.id.iv_eye2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_x1:
                // Setting empty text fires that field's watcher, so the icons and the confirm
                // button update as well.
                edUser.setText("");
                break;
            case R.id.iv_x2:
                edCode.setText("");
                break;
            case R.id.iv_x3:
                edPwd.setText("");
                break;
            case R.id.iv_x4:
                edSurePwd.setText("");
                break;
            case R.id.iv_eye:
                // When the flag is true the field goes back to masked input with
                // PasswordTransformationMethod and the unsee icon. When it is false the field
                // shows plain text through HideReturnsTransformationMethod and the see icon.
                if (mIsShwo1) {
                    mIsShwo1 = false;
                    edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye.setImageResource(R.mipmap.psd_et_unsee);
                } else {
                    mIsShwo1 = true;
                    edPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    ivEye.setImageResource(R.mipmap.psd_et_see);
                }
                // Puts the caret back at the end of the text after the transformation method is
                // swapped.
                edPwd.setSelection(edPwd.getText().length());
                break;
            case R.id.iv_eye2:
                if (mIsShwo2) {
                    mIsShwo2 = false;
                    edSurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye2.setImageResource(R.mipmap.psd_et_unsee);
                } else {
                    mIsShwo2 = true;
                    edSurePwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    ivEye2.setImageResource(R.mipmap.psd_et_see);
                }
                edSurePwd.setSelection(edSurePwd.getText().length());
                break;
            case R.id.tv_code:
                // Only the emptiness of the phone field is checked before sendCode runs. An empty
                // field shows a toast and starts no timer.
                if (!TextUtils.isEmpty(edUser.getText().toString())) {
                    sendCode();
                } else {
                    MyUtils.showCenterToast(this, "请输入手机号");
                }
                break;

            case R.id.tv_sure:
                // The two passwords are compared as exact strings. A mismatch only shows a toast
                // and sends nothing. The other fields are known to be non-empty only because the
                // button is enabled.
                if(edPwd.getText().toString().equals(edSurePwd.getText().toString())){
                    showDialog("正在提交...");
                    // The arguments go in the order phone, new password, code. The dialog opened
                    // just before is closed by a MyFindgetHttps callback.
                    presenter.toforgetPassword(this, edUser.getText().toString(), edPwd.getText().toString(),
                            edCode.getText().toString());
                }else {
                    MyUtils.showCenterToast(this, "两次密码输入不一致");
                }
                break;
        }
    }

    /**
     * Holds the latest timer so onDestroy can cancel it; each sendCode call replaces it.
     */
    private CountDownThread countDownThread;

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested. Cancelling stops onTick and onFinish from writing
        // to tvCode after the activity is destroyed.
        if (countDownThread != null) {
            countDownThread.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The steps run in this order: a new 60-second timer is made, the trimmed phone number is
        // sent to toVerycode with the literal 2, the code button is disabled, and the countdown
        // starts. The button stays disabled until onFinish whatever the request's outcome.
        countDownThread = new CountDownThread(60);
        String userName = edUser.getText().toString().trim();
        showDialog("加载中...");
        presenter.toVerycode(this, userName, 2);
        tvCode.setEnabled(false);
        countDownThread.start();
    }

    class CountDownThread extends CountDownTimer {
        /**
         * The timer counts seconds itself instead of reading the millisUntilFinished value passed
         * to onTick.
         */
        private int startSeconds;//当前剩余的秒数；

        public CountDownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //其中第一个参数是总的倒计时时间 （ms）例如 1分钟（即60*1000）
            //第二个参数是固定间隔时间返回 例如1秒（即用1000）
        }

        public CountDownThread(int secondsInFuture) {
            // Seconds are turned into milliseconds: 60 gives 60000 ms in total with a tick every
            // 1000 ms.
            super(secondsInFuture * 1000, 1000);
            startSeconds = secondsInFuture;
        }

        @Override
        public void onTick(long l) {
            // The label is shown first and then decremented, so from 60 it reads "60 秒", then "59
            // 秒", and so on, one step per tick.
            tvCode.setText(startSeconds + " 秒");
            startSeconds--;
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the code button. This is the only place in this
            // code where tvCode is enabled again.
            tvCode.setText("发送验证码");
            tvCode.setEnabled(true);
        }
    }

    @BindView(R.id.ed_user)
    EditText edUser;
    @BindView(R.id.iv_x1)
    ImageView ivX1;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.iv_x2)
    ImageView ivX2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.iv_x3)
    ImageView ivX3;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.ed_sure_pwd)
    EditText edSurePwd;
    @BindView(R.id.iv_x4)
    ImageView ivX4;
    @BindView(R.id.iv_eye2)
    ImageView ivEye2;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * The contract's View side that the presenter calls back with results. Each method first
     * dismisses the dialog opened by showDialog in sendCode or onViewClicked.
     */
    private class MyFindgetHttps implements FindPasswordContract.View {

        @Override
        public void getVerycodeSuccess() {
            dismissDialog();
            MyUtils.showCenterToast(FindPasswordActivity.this,"短信发送成功");
        }

        @Override
        public void upgetforgetSuccess() {
            dismissDialog();
            MyUtils.showCenterToast(FindPasswordActivity.this,"修改成功，请重新登录");
            // Order on success: sign out, finish every activity in the AppManager stack, then open
            // LoginActivity.
            BaseApplication.getInstance().signOut();
            //清空Activity栈
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(FindPasswordActivity.this, LoginActivity.class));
        }

        @Override
        public void getFailure(String datas) {
            dismissDialog();

        }
    }
}
