/*
 * Runs the reset-password screen, where the user enters a phone number, a verification code and a
 * new password twice, and the confirm button is enabled only while all four fields are non-empty.
 * Tapping the code link asks the injected presenter to send a code and starts a background
 * countdown on the link's label. The shared isFinish flag both blocks repeat requests and stops
 * that countdown. Confirming checks that the two passwords match, shows a loading dialog and calls
 * the presenter, which reports back through findSuccess or findFailure to dismiss the dialog and
 * update the saved phone and password. A soft-keyboard listener shows a transparent overlay while
 * the keyboard is up, so tapping outside the fields can close the keyboard.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerForgetPsdComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.ForgetPsdModule;
import com.zallatix.wmxt.business.mvp.contract.ForgetPsdContract;
import com.zallatix.wmxt.business.mvp.present.ForgetPsdPresenter;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.LoginEditText;
import com.tencent.tauth.Tencent;

import javax.inject.Inject;

/**
 * 忘记密码界面
 * 重置密码
 * */

public class ForgetPsdActivity extends BaseActivity implements ForgetPsdContract.View{
        /*手机号 EditText*/
        @BindView(R.id.edittext_phone)LoginEditText etPhone;
        /*验证码*/
        @BindView(R.id.edittext_vericode)LoginEditText etVericode;
        /*密码*/
        @BindView(R.id.edittext_password)LoginEditText etPassword;
        /*再次输入密码*/
        @BindView(R.id.edittext_confirm)LoginEditText etConfirm;
        /*密码可见or不可见 布局*/
        @BindView(R.id.layout_see_or_unsee)RelativeLayout layoutSeeOrUnsee;
        /*密码可见or不可见 ImageView 眼睛*/
        @BindView(R.id.iv_see_or_unsee)ImageView ivSeeOrUnsee;
        /*再次输入密码可见or不可见 布局*/
        @BindView(R.id.layout_see_or_unsee1)RelativeLayout layoutSeeOrUnsee1;
        /*再次输入密码可见or不可见 ImageView 眼睛*/
        @BindView(R.id.iv_see_or_unsee1)ImageView ivSeeOrUnsee1;
        /*获取验证码*/
        @BindView(R.id.tv_getvericode)TextView tvGetvericode;
        /*确认*/
        @BindView(R.id.button_ok)Button btnOk;
        /*返回*/
        @BindView(R.id.img_back)ImageView imgBack;
        /*标题文字*/
        @BindView(R.id.title_name)TextView titleName;
        /*layout 透明层*/
        @BindView(R.id.fl_layout)FrameLayout flLayout;
        /*加载布局*/
        private LoadingDialog dialog;
        private Tencent mTencent;
        /*验证码获取是否完成*/
        public boolean isFinish = true;
        /*密码是否可见*/
        private boolean isUnsee = true;
        /*再次输入密码是否可见*/
        private boolean isUnsee1 = true;
        private String userName;
        private String passWord;
        private boolean isRead = false;
        /*验证码倒计时任务*/
        private FinishRefreshV refreshTask;
        /**
         * Set by initData during onCreate, before any click handler can reach it.
         */
        @Inject ForgetPsdPresenter mPresenter;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_forget_psd);
                // Views must be bound before initView, which sets the title text and attaches
                // watchers to the four fields.
                ButterKnife.bind(this);
                initView();
                // Runs after initView; the watchers installed there do not use the presenter, so
                // only the click handlers depend on this injection.
                initData();
                //软键盘监听
                onKeyBoardListener();
        }
        @Override
        protected void onResume() {
                super.onResume();
        }
        @Override
        protected void onDestroy() {
                // cancel(true) interrupts the sleeping background thread, and the catch in
                // doInBackground breaks out of the loop. A cancelled AsyncTask skips
                // onPostExecute, so the label is not touched after the screen is gone.
                if (refreshTask != null) refreshTask.cancel(true);
                super.onDestroy();
        }
        @Override
        protected void onPause() {
                super.onPause();
        }
        @Override
        protected void onRestart() {
                super.onRestart();
        }
        /**
         * 初始化布局
         * */
        private void initView() {
                titleName.setText("找回密码");
                textChangeListener();
                // Created once and reused: it is shown on confirm and dismissed in both presenter
                // callbacks. Back and outside taps can close it while the request is still
                // running.
                dialog = new LoadingDialog.Builder(this).setMessage("正在找回密码..").setCancelable(true).setCancelOutside(true).create();
                /*按钮初始是不可点的*/
                btnOk.setEnabled(false);
        }
        /**
         * 初始化数据
         * */
        private void initData() {
                //获取网络组件
                NetComponent mNetComponent = BaseApplication.get(this).getNetComponent();
                // Builds the component from the application-wide NetComponent plus a module
                // wrapping this activity, then inject assigns mPresenter.
                DaggerForgetPsdComponent.builder()
                        .netComponent(mNetComponent)
                        .forgetPsdModule(new ForgetPsdModule(this))
                        .build()
                        .inject(this);
        }
        @OnClick({R.id.layout_see_or_unsee,R.id.tv_getvericode,R.id.img_back,R.id.button_ok,R.id.layout_see_or_unsee1,R.id.fl_layout})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.fl_layout:        //透明层
                                // The overlay is shown only while the keyboard is up; tapping it
                                // hides both the overlay and the keyboard.
                                flLayout.setVisibility(View.GONE);
                                hideSoftKeyboard(ForgetPsdActivity.this);
                                break;
                        case R.id.img_back:         //返回键
                                finish();
                                break;
                        case R.id.layout_see_or_unsee://明文or暗文
                                // isUnsee true means the text is currently masked, so this branch
                                // reveals it by removing the transformation and showing the
                                // open-eye icon; the else branch restores masking.
                                if (isUnsee) {
                                ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_see);
                                etPassword.setTransformationMethod(null);
                        }else {
                                ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_unsee);
                                etPassword.setTransformationMethod(new PasswordTransformationMethod());
                        }
                                isUnsee=!isUnsee;
                                // Changing the transformation method re-lays out the text; setting
                                // the selection again puts the caret after the last character.
                                etPassword.setSelection(etPassword.getText().toString().length());//光标定位到最后一位
                                break;
                        case R.id.layout_see_or_unsee1:
                                // Same toggle as above for the confirm field, with its own flag
                                // isUnsee1 so the two fields switch independently.
                                if (isUnsee1) {
                                        ivSeeOrUnsee1.setImageResource(R.mipmap.psd_et_see);
                                        etConfirm.setTransformationMethod(null);
                                }else {
                                        ivSeeOrUnsee1.setImageResource(R.mipmap.psd_et_unsee);
                                        etConfirm.setTransformationMethod(new PasswordTransformationMethod());
                                }
                                isUnsee1=!isUnsee1;
                                etConfirm.setSelection(etConfirm.getText().toString().length());//光标定位到最后一位
                                break;
                        case R.id.button_ok://确定按钮(忘记密码)
                                // Repeats the four non-empty checks made by twoETHanlder; if any
                                // field is empty the click does nothing.
                                if (!StringUtils.isEmpty(etPassword.getText().toString())&&!StringUtils.isEmpty(etPhone.getText().toString())&&!StringUtils.isEmpty(etVericode.getText().toString())&&!StringUtils.isEmpty(etConfirm.getText().toString())) {
                                        // A mismatch such as abc123 against abc124 shows the tip
                                        // and returns before the dialog appears or any request is
                                        // sent.
                                        if (!etConfirm.getText().toString().equals(etPassword.getText().toString())){
                                                ToastUtil.showSimpleToast(this, "", getString(R.string.register_tips4));
                                                return;
                                        }
                                        if (dialog != null) dialog.show();
                                        /** 点击按钮(忘记密码) */
                                        final String s = etPassword.getText().toString();
                                        // Kept in fields because findSuccess runs later and writes
                                        // these values to preferences.
                                        userName = etPhone.getText().toString();
                                        passWord = s;
                                        mPresenter.find(this,etPhone.getText().toString(),s,etVericode.getText().toString());
                                }
                                break;
                        case R.id.tv_getvericode:
                                // A code is requested only when no countdown is running and a
                                // phone number is present. While a countdown runs with a phone
                                // number filled in, the tap is ignored; with an empty phone number
                                // the else branch shows a tip.
                                if (isFinish&&!StringUtils.isEmpty(etPhone.getText().toString())) {
                                        // Cleared before the task starts, since the countdown loop
                                        // runs only while isFinish is false.
                                        isFinish = false; //标识验证码获取已开始
                                        String s = etPhone.getText().toString();
                                        mPresenter.getVerycode(ForgetPsdActivity.this, s, 2);//发送验证码，类型2
                                        // A new task is created on each request because an
                                        // AsyncTask instance can be executed only once.
                                        refreshTask = new FinishRefreshV();
                                        refreshTask.execute();
                                }else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                                        ToastUtil.showSimpleToast(this, "", getString(R.string.register_tips));
                                }
                                break;
                }
        }
        /*验证码获取倒计时*/
        private class FinishRefreshV extends AsyncTask<String, String, String> {
                /**
                 * Starting value of the countdown. Each loop pass sleeps one second, then
                 * decrements and publishes, so the label shows 59 down to 1. The loop exits once
                 * sec reaches 1, about 59 seconds after the request.
                 */
                int sec = 60;
                @Override
                protected String doInBackground(String... params) {
                        // Also exits early once isFinish turns true, for example after
                        // getVerycodeFailure calls rollbackVerifycodeBtn.
                        while (sec > 1 && !isFinish) {
                                try {
                                        Thread.sleep(1000);
                                } catch (Exception e) {
                                        e.printStackTrace();
                                        // An interrupt from cancel(true) in onDestroy lands here
                                        // and ends the loop.
                                        break;
                                }
                                sec--;
                                publishProgress(sec + "");
                        }
                        return null;
                }
                @Override
                protected void onPostExecute(String result) {
                        // Runs on the main thread after a normal exit, whether the count ran out
                        // or isFinish was set early, and makes the code link usable again.
                        rollbackVerifycodeBtn(); //最终还原按钮状态
                }
                @Override
                protected void onProgressUpdate(String... values) {
                        super.onProgressUpdate(values);
                        // values[0] is the remaining seconds, so after the first second the label
                        // reads 59 followed by the resend text.
                        tvGetvericode.setText(values[0] + "s重新发送");
                }
        }
        /**忘记密码返回*/
        @Override
        public void findSuccess() {
                if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                }
                // Saves the phone number and new password captured at confirm time, under the same
                // keys that findFailure clears.
                SpUtils.putString(this, "user_phone", userName);
                SpUtils.putString(this, "user_password", passWord);
                ToastUtil.showSimpleToast(this,"",getString(R.string.find_psd_success_tips));
                finish();
        }
        @Override
        public void findFailure(String msg) {
                if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                }
                MyUtils.showCenterToast(ForgetPsdActivity.this,msg);
                // A failed reset clears both saved values by writing empty strings.
                SpUtils.putString(ForgetPsdActivity.this, "user_phone", "");
                SpUtils.putString(ForgetPsdActivity.this, "user_password", "");
        }
        /**
         * Nothing happens on success, because the countdown already started when the code was
         * requested.
         */
        @Override
        public void getVerycodeSuccess() {
        }
        @Override
        public void getVerycodeFailure(String msg) {
                ToastUtil.showSimpleToast(this,"",msg);
                // Ends the countdown early through isFinish, so the user can request a code again
                // right away.
                rollbackVerifycodeBtn();
        }
    /*还原 获取验证码按钮*/
        private void rollbackVerifycodeBtn() {
                // Shared with the countdown loop: setting it true stops the loop at its next check
                // and lets the next tap request a new code.
                isFinish = true;
                tvGetvericode.setText(getString(R.string.input_verycode_text));
        }
        /**
         * 隐藏输入法
         * */
        public static void hideSoftKeyboard(Activity activity) {
                // Without a focused view there is no window token to pass, so the keyboard is left
                // as it is.
                View view =  activity.getCurrentFocus();
                if (view != null) {
                        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }
        /**
         * EditText内容改变监听
         * */
        private void textChangeListener() {
                // Each of the four watchers calls twoETHanlder after every edit, so the button
                // state follows the current contents of all four fields.
                etPhone.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                               twoETHanlder();
                        }
                });
                etVericode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                                twoETHanlder();
                        }
                });
                etPassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                                // The eye toggle is hidden while this field is empty and shown
                                // once it has text.
                                twoETHanlder();
                                //输入框没有内容时 不显示
                                if(StringUtils.isEmpty(etPassword.getText().toString())){
                                        layoutSeeOrUnsee.setVisibility(View.GONE);
                                }else {
                                        layoutSeeOrUnsee.setVisibility(View.VISIBLE);
                                }
                        }
                });
                etConfirm.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                                twoETHanlder();
                                //输入框没有内容时 不显示
                                if(StringUtils.isEmpty(etConfirm.getText().toString())){
                                        layoutSeeOrUnsee1.setVisibility(View.GONE);
                                }else {
                                        layoutSeeOrUnsee1.setVisibility(View.VISIBLE);
                                }
                        }
                });
        }
        /**
         * EditText内容改变处理
         * 四个EditText都有内容时确认按钮可用
         * 一个为空,按钮不可用
         * */
        private void twoETHanlder() {
                // Filling the phone, the code and both passwords enables the button with the
                // active background. Clearing any one of them disables it and swaps in the
                // inactive image.
                if (!StringUtils.isEmpty(etPassword.getText().toString())&&!StringUtils.isEmpty(etPhone.getText().toString())&&!StringUtils.isEmpty(etVericode.getText().toString())&&!StringUtils.isEmpty(etConfirm.getText().toString())) {//都不为空
                        btnOk.setBackgroundResource(R.drawable.login_btn_shape);
                        btnOk.setEnabled(true);
                } else {
                        btnOk.setBackgroundResource(R.mipmap.login_ok_cannot_click);
                        btnOk.setEnabled(false);
                }
        }
        /**软键盘监听*/
        private void onKeyBoardListener() {
                // Showing and hiding the keyboard toggles the overlay's visibility; the height
                // passed in is only logged.
                SoftKeyBoardListener.setListener(this,
                        new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                                @Override
                                public void keyBoardShow(int height) {
                                        Log.e("软键盘", "键盘显示 高度" + height);
                                        flLayout.setVisibility(View.VISIBLE);
                                }
                                @Override
                                public void keyBoardHide(int height) {
                                        Log.e("软键盘", "键盘隐藏 高度" + height);
                                        flLayout.setVisibility(View.GONE);
                                }
                        });
        }
        /**
         * 检查权限
         */
        private void checkPermissions(String... permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        MyPermissionCheck.checkPermission(this, permissions)) {
                        MyPermissionCheck.toRequestPermis(this, null, permissions);
                }
        }
        /**
         * 权限请求回调
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // For request code 12, any result equal to -1, which is
                // PackageManager.PERMISSION_DENIED, counts as a refusal.
                if (requestCode == 12) {
                        boolean deny = false;
                        for (int i = 0; i < grantResults.length; i++) {
                                if (grantResults[i] == -1) {
                                        deny = true;
                                        break;
                                }
                        }
                        // On any refusal both location permissions are requested again; an empty
                        // result array leaves deny false, so nothing is requested.
                        if (deny) {
                                MyPermissionCheck.toRequestPermis(this,
                                        null,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION);
                        }
                }
        }
}
