/*
 * Binds a phone number to a third-party login. The user enters a phone number and an SMS code, and
 * the OK button sends them with the area id, nickname, avatar, third account id and login type
 * taken from the intent. The presenter is injected through Dagger and reports back through
 * MyGetDataHttps; on success, the user data is saved with SpUtils and WMXTMainActivity opens.
 * Requesting a code starts a 60-second countdown in an AsyncTask. The isFinish flag is shared by
 * the click handler, that countdown and rollbackVerifycodeBtn. While the soft keyboard is visible,
 * fl_Layout is shown so that a tap on it hides the keyboard.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerBindPhoneComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BindPhoneModule;
import com.zallatix.wmxt.business.mvp.contract.BindPhoneContract;
import com.zallatix.wmxt.business.mvp.present.BindPhonePresenter;
import com.zallatix.wmxt.model.ToBindingAccountBean;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.LoginEditText;

import javax.inject.Inject;

public class BindPhoneActivity extends BaseActivity {
    @Inject
    BindPhonePresenter presenter;
    @BindView(R.id.edittext_phone)
    LoginEditText edittext_phone;
    @BindView(R.id.edittext_vericode)
    LoginEditText edittext_vericode;
    @BindView(R.id.button_ok)
    Button button_ok;
    @BindView(R.id.tv_getvericode)
    TextView tv_getvericode;
    @BindView(R.id.fl_Layout)
    FrameLayout fl_Layout;
    /**
     * True when a new code may be requested. A code request sets it false, and
     * rollbackVerifycodeBtn sets it true again. The countdown loop stops early when it reads true.
     */
    public boolean isFinish = true;
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private FinishRefreshV finishRefreshV;

    //地区id
    private String areaId;
    //昵称
    private String nickname;
    //头像
    private String profileIcon;
    //第三方id
    private String thirdAccount;
    //登录类型
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        init();
        // Views are set up here, after injection and binding, and before the listeners that use
        // them.
        initView();
        //拿到数据
        initData();
        //设置监听
        textChangeListener();
        //软件盘监听
        onKeyBoardListener();
        //设置按钮不可用
        button_ok.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        if (finishRefreshV != null) {
            // cancel(true) interrupts the sleep, and the catch in doInBackground ends the loop.
            // After cancellation AsyncTask skips onPostExecute, so the button label is not reset.
            finishRefreshV.cancel(true);
        }
        super.onDestroy();
    }

    private void initData() {
        // type is -1 when the extra is missing; the string extras are null when missing.
        type = getIntent().getIntExtra("type", -1);
        areaId = getIntent().getStringExtra("areaId");
        nickname = getIntent().getStringExtra("nickname");
        profileIcon = getIntent().getStringExtra("profileIcon");
        thirdAccount = getIntent().getStringExtra("thirdAccount");
    }


    /**
     * 判断edittext是否为空
     */
    private void textChangeListener() {
        edittext_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                twoETHanlder();
            }
        });
        edittext_vericode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                twoETHanlder();
            }
        });
    }

    private void twoETHanlder() {
        // Runs after every edit of either field. The button is enabled only when both are
        // non-empty, and its background is swapped to match.
        if (StringUtils.isEmpty(edittext_phone.getText().toString())
                || StringUtils.isEmpty(edittext_vericode.getText().toString())) {
            button_ok.setEnabled(false);
            button_ok.setBackgroundResource(R.mipmap.login_ok_cannot_click);
        } else {
            button_ok.setBackgroundResource(R.drawable.login_btn_shape);
            button_ok.setEnabled(true);
        }
    }


    @OnClick({R.id.button_ok, R.id.fl_Layout, R.id.tv_getvericode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                /**
                 * 绑定手机号
                 */
                showDialog("加载中...");
                // Phone and code are read at click time, so later edits do not affect a request
                // already sent.
                presenter.toBindingAccount(this,
                        areaId,
                        nickname,
                        edittext_phone.getText().toString(),
                        profileIcon,
                        thirdAccount,
                        type,
                        edittext_vericode.getText().toString());
                break;
            case R.id.fl_Layout:
                hideSoftKeyboard(BindPhoneActivity.this);
                break;
            case R.id.tv_getvericode:
                /**
                 * 获得验证码
                 */
                if (isFinish && !StringUtils.isEmpty(edittext_phone.getText().toString())) {
                    // The flag is cleared before the request, and the countdown starts at once
                    // whatever the request's outcome; getFailure does not reset it.
                    isFinish = false;
                    showDialog("加载中...");
                    presenter.toGenerateSmsCode(this, edittext_phone.getText().toString(), 11);
                    finishRefreshV = new FinishRefreshV();
                    finishRefreshV.execute();
                } else {
                    // While a countdown runs, the user is asked to wait; otherwise the phone field
                    // was empty and register_tips is shown.
                    if (!isFinish)
                        MyUtils.showCenterToast(this, "请稍后获取验证码");
                    else
                        MyUtils.showCenterToast(this, getString(R.string.register_tips));
                }

        }
    }

    /**
     * 键盘监听
     */
    private void onKeyBoardListener() {
        // fl_Layout is visible only while the keyboard is up, so a tap outside the fields lands on
        // it and hides the keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                fl_Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_Layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token, and nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void initView() {
        setTopTitle("第三方绑定手机号");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Same wiring as elsewhere: BindPhoneModule gets the MyGetDataHttps callback, and inject
        // fills presenter.
        DaggerBindPhoneComponent.builder()
                .netComponent(netComponent)
                .bindPhoneModule(new BindPhoneModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    //重置verifycodeBtn的状态
    private void rollbackVerifycodeBtn() {
        // Called on the main thread from onPostExecute; it restores the label and allows a new
        // request.
        isFinish = true;
        tv_getvericode.setText(getString(R.string.verycode_text));
    }

    //60秒倒计时更新
    private class FinishRefreshV extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Trace: starting at 60, each pass sleeps one second and publishes the decremented
            // value, so 59, 58, …, 1 are shown. After publishing 1, downTime is 1 and the loop
            // exits, about 59 seconds in all.
            int downTime = 60;
            while (downTime > 1) {
                // The flag is checked before each sleep, so a reset stops the count within one
                // second.
                if (isFinish)
                    break;
                try {
                    Thread.sleep(1000);
                    publishProgress(--downTime + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread once the loop ends normally or early.
            rollbackVerifycodeBtn();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // For example, values[0] "59" shows "59s重新发送".
            tv_getvericode.setText(values[0] + "s重新发送");
        }
    }

    //拿到数据 回调接口
    private class MyGetDataHttps implements BindPhoneContract.View {

        @Override
        public void upGenerateSmsCodeSuccess() {
            // Only closes the dialog; the countdown is already running.
            dismissDialog();
        }

        @Override
        public void upBindingAccountSuccess(ToBindingAccountBean bean) {
            dismissDialog();
            // On a null bean the dialog is closed and the user stays on this screen.
            if (bean == null) {
                return;
            }
            //保存信息
            SpUtils.putString(BindPhoneActivity.this, "user_token", bean.getTokenId());
            SpUtils.putString(BindPhoneActivity.this, "user_id", bean.getUserId());
            SpUtils.putString(BindPhoneActivity.this, "user_areaid", bean.getUserInfo().getAreaId());
            SpUtils.putString(BindPhoneActivity.this, "user_phone", bean.getUserInfo().getRegPhone());
            SpUtils.putString(BindPhoneActivity.this, "user_name", bean.getUserInfo().getNickname());
            SpUtils.putString(BindPhoneActivity.this, "user_password", "");
            //跳转页面
            Intent intent = new Intent(BindPhoneActivity.this, WMXTMainActivity.class);
            startActivity(intent);
            // Finishing keeps Back from returning to this screen after login.
            finish();
        }

        @Override
        public void getFailure(String message) {
            // On failure the message is shown; the fields and any running countdown are left as
            // they are.
            dismissDialog();
            MyUtils.showCenterToast(BindPhoneActivity.this, message);
        }
    }
}
