/*
 * Screen for recovering a payment password with a phone number, an SMS code and a new password;
 * ButterKnife wires the views and clicks, and Dagger supplies the presenter. init builds the
 * component with a MyQuanContract as the view, so presenter replies come back to that inner class,
 * which closes the progress dialog and then shows either a toast or a success dialog. Text
 * watchers on the three inputs toggle their clear icons and enable the submit view only when all
 * three are filled. Requesting a code starts a CountDownThread, and its non-null reference blocks
 * repeat requests until it finishes or the activity is destroyed.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerFindPaymentPasswordComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.FindPaymentPasswordModule;
import com.zallatix.wmxt.business.mvp.contract.FindPaymentPasswordContract;
import com.zallatix.wmxt.business.mvp.present.FindPaymentPasswordPresenter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;

import javax.inject.Inject;

public class FindPaymentPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.ed_user)
    EditText ed_user;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.iv_x1)
    ImageView iv_x1;
    @BindView(R.id.iv_x2)
    ImageView iv_x2;
    @BindView(R.id.iv_x3)
    ImageView iv_x3;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ed_pwd)
    EditText ed_pwd;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    /**
     * True while the password is shown as plain text; each tap on iv_eye flips it.
     */
    private boolean mIsShwo1 = false;
    /**
     * Non-null while a countdown is pending or running: set in sendCode, cleared in onFinish and
     * onDestroy, and checked before another code is sent.
     */
    private CountDownThread countDownThread;
    /**
     * Filled by the Dagger component in init, and null until then.
     */
    @Inject
    FindPaymentPasswordPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_payment_password);
        // bind must come before textChangeListener and the keyboard listener, because their
        // callbacks read the bound views.
        ButterKnife.bind(this);
        init();
        initView();
        onKeyBoardListener();
        textChangeListener();
    }

    /*****
     * EditText文本改变监听
     * 控制清空按钮显示
     */
    private void textChangeListener() {
        ed_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon uses INVISIBLE rather than GONE, so it keeps its space and the
                // row does not shift.
                if (s.length() > 0) {
                    iv_x1.setVisibility(View.VISIBLE);
                } else {
                    iv_x1.setVisibility(View.INVISIBLE);
                }
                // Every watcher rechecks all three fields, because a change in any one of them can
                // flip the submit state.
                twoETHanlder();
            }
        });

        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_x2.setVisibility(View.VISIBLE);
                } else {
                    iv_x2.setVisibility(View.INVISIBLE);
                }
                twoETHanlder();
            }
        });

        ed_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_x3.setVisibility(View.VISIBLE);
                    iv_eye.setVisibility(View.VISIBLE);
                } else {
                    iv_x3.setVisibility(View.INVISIBLE);
                    // The eye icon becomes GONE when the field is empty, unlike the clear icons,
                    // so it frees its space.
                    iv_eye.setVisibility(View.GONE);
                }
                twoETHanlder();
            }
        });
    }

    /**
     * Enables tvSure only when user, code and password are all non-empty and swaps its background
     * to match; for example, clearing the code field disables it again.
     */
    private void twoETHanlder() {
        if (StringUtils.isEmpty(ed_user.getText().toString()) || StringUtils.isEmpty(ed_code.getText().toString()) || StringUtils.isEmpty(ed_pwd.getText().toString())) {
            tvSure.setBackgroundResource(R.mipmap.login_ok_cannot_click);
            tvSure.setEnabled(false);
        } else {
            tvSure.setBackgroundResource(R.drawable.login_btn_shape);
            tvSure.setEnabled(true);
        }
    }

    private void initView() {
        setTopTitle("找回支付密码");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts disabled because the watchers react only to later edits.
        tvSure.setEnabled(false);
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The module gets a new MyQuanContract as the presenter's view, and build().inject(this)
        // fills presenter.
        DaggerFindPaymentPasswordComponent.builder()
                .netComponent(netComponent)
                .findPaymentPasswordModule(new FindPaymentPasswordModule(new MyQuanContract()))
                .build().inject(this);
    }

    @OnClick({R.id.fl_layout, R.id.iv_eye, R.id.iv_x1, R.id.iv_x2, R.id.iv_x3, R.id.tv_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_layout:
                hideSoftKeyboard(this);
                break;
            case R.id.iv_eye:  //是否显示密码
                // PasswordTransformationMethod masks the text, and HideReturnsTransformationMethod
                // shows it as typed.
                if (mIsShwo1) {
                    mIsShwo1 = false;
                    ed_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_eye.setImageResource(R.mipmap.psd_et_unsee);
                } else {
                    mIsShwo1 = true;
                    ed_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_eye.setImageResource(R.mipmap.psd_et_see);
                }
                break;
            case R.id.iv_x1:
                ed_user.setText("");
                break;
            case R.id.iv_x2:
                ed_code.setText("");
                break;
            case R.id.iv_x3:
                ed_pwd.setText("");
                break;
            case R.id.tv_code:
                // A countdown in progress means a code was already requested, so the tap is
                // ignored.
                if (countDownThread != null) {
                    break;
                }
                // Only checks that the phone number is not empty; sendCode trims it before
                // sending.
                if (!TextUtils.isEmpty(ed_user.getText().toString())) {
                    sendCode();
                } else {
                    MyUtils.showCenterToast(this, "请输入手机号");
                }
                break;
            case R.id.tv_sure:
                // tvSure is enabled only when all three fields are non-empty, so these checks are
                // a second guard.
                if (TextUtils.isEmpty(ed_code.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入验证码");
                } else if (TextUtils.isEmpty(ed_pwd.getText().toString())) {
                    MyUtils.showCenterToast(this, "请设置密码");
                } else {  //正确输入填入验证码，Tel,密码后 提交找回 相关 指令
                    // The dialog stays up until the success or failure callback in MyQuanContract
                    // dismisses it.
                    showDialog("正在提交...");
                    presenter.tosetPayInfo(this,2,ed_user.getText().toString(),ed_code.getText().toString(),ed_pwd.getText().toString());
                  }
                break;
        }
    }

    private void sendCode() {
        //开始倒计时效果
        countDownThread = new CountDownThread(60);
        String tel = ed_user.getText().toString().trim();
        showDialog("加载中...");
        presenter.toVerycode(this,tel,2);
        // The countdown starts whatever the request's outcome; getFailure only dismisses the
        // dialog and shows a toast, leaving the timer running.
        countDownThread.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownThread != null) {
            // Stops further ticks from writing to tv_code once the activity is gone.
            countDownThread.cancel();
            countDownThread = null;
        }
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点
        if (activity.getCurrentFocus() != null)
            // 拿到view的token 不为null
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //软键盘监听隐藏显示
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(FindPaymentPasswordActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘显示
                Log.e("软键盘", "键盘显示 高度" + height);
                fl_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_layout.setVisibility(View.GONE);
            }
        });
    }

    class CountDownThread extends CountDownTimer {
        /**
         * Seconds left to display, decremented once per tick.
         */
        private int startSeconds;
        public CountDownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public CountDownThread(int seconds) {
            // For example, 60 seconds gives a 60000 ms timer that ticks every 1000 ms.
            super(seconds * 1000, 1000);
            this.startSeconds = seconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the current value before decrementing, so with the timer's first tick at start
            // the label reads 60, 59, and so on.
            tv_code.setText(startSeconds + " 秒");
            startSeconds--;
        }

        @Override
        public void onFinish() {
            tv_code.setText("发送验证码");
            // Clearing the reference lets tv_code send a new code.
            countDownThread = null;
        }
    }
    /**
     * The presenter's view callbacks; each one first dismisses the progress dialog opened before
     * the request.
     */
    private class MyQuanContract implements FindPaymentPasswordContract.View {
        @Override
        public void getVerycodeSuccess() {
            dismissDialog();
        }

        @Override
        public void upSetPayInfoSuccess() {
            dismissDialog();
            // Only the cancel callback closes the screen; the OK callback is empty.
            final CommonDialog dialog = new CommonDialog(FindPaymentPasswordActivity.this, "提示信息", "支付密码设置成功！",
                    null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                    finish();
                }

                @Override
                public void OnCommonDialogClickOk() {
                }
            });
            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            // msg comes from the presenter and is shown as given.
            MyUtils.showCenterToast(FindPaymentPasswordActivity.this, msg);
        }
    }

}
