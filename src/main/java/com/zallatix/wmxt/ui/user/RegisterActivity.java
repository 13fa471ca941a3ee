/*
 * Drives a phone-number sign-up screen with four text fields, an agreement checkbox, show/hide
 * toggles for both password fields and a verification-code button with a countdown. onCreate binds
 * the views, attaches text watchers, injects the presenter and only then asks it for inviter data.
 * User actions all pass through onViewClicked to the presenter, which answers through the
 * RegisterContract.View callbacks below; these dismiss dialogs, store login data or show toasts.
 * The flag isFinish is shared by the click handler, the countdown task, the failure callback and
 * onDestroy, and it blocks a new code request while a countdown is running.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerRegisterComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.RegisterModule;
import com.zallatix.wmxt.business.mvp.contract.RegisterContract;
import com.zallatix.wmxt.business.mvp.present.RegisterPresenter;
import com.zallatix.wmxt.model.GetInviterBean;
import com.zallatix.wmxt.model.UserLoginModel;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.LoginEditText;
import com.zallatix.wmxt.view.ProtocalNewDialog;
import com.tencent.tauth.Tencent;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterContract.View{

    /**
     * View fields are filled by the view binding when ButterKnife.bind runs in onCreate, and they
     * are set back to null on unbind.
     */
    LoginEditText etPhone;
    LoginEditText etVericode;
    LoginEditText etPassword;
    LoginEditText etConfirm;
    LinearLayout layoutDesc;
    ImageView prototalReadIv;
    RelativeLayout layoutSeeOrUnsee;
    ImageView ivSeeOrUnsee;
    RelativeLayout layoutSeeOrUnsee1;
    ImageView ivSeeOrUnsee1;
    TextView tvGetvericode;
    Button btnOk;
    FrameLayout flLayout;

    /**
     * True while no countdown is running. The code button sets it to false, and
     * rollbackVerifycodeBtn and onDestroy set it back to true, which also ends the countdown loop.
     */
    public boolean isFinish = true ;
    /**
     * Both flags start true because the two password fields begin masked. Each tap on the matching
     * eye layout flips its flag.
     */
    private boolean isUnsee = true;
    private boolean isUnsee1 = true;
    /**
     * Starts false, so registration is refused with a toast until the user taps layout_desc to
     * accept the agreement.
     */
    private boolean isRead = false;

    private Tencent mTencent;
    /**
     * These are captured when registration is submitted, because registerSuccess receives only the
     * server model and needs them to store the phone and password.
     */
    private String passWord,userName;
    /**
     * Set only by upGetInviterSuccess. It stays null if that callback has not arrived or got a
     * null bean, and it is passed to register as it is.
     */
    private String invitedPhone;

    private LoadingDialog dialog;

    /**
     * Null until initData runs the component's inject, so any call on it before that point would
     * fail.
     */
    @Inject
    RegisterPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come before initView, since textChangeListener attaches watchers to the bound edit
        // texts.
        ButterKnife.bind(this);
        IshowTitle();
        initView();
        // Injection has to finish before initPresenter, which is the first code to use mPresenter.
        initData();
        initPresenter();
        onKeyBoardListener();
    }

    private void initPresenter() {
        // This loading dialog is closed in upGetInviterSuccess.
        showDialog("加载中...");
        mPresenter.toGetInviter(RegisterActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Setting this to true makes the countdown loop stop at its next check, within about a
        // second, instead of running on after the screen is gone.
        isFinish = true ;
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


    private void initView() {
        textChangeListener();
        // This dialog is separate from showDialog. It is shown when registration is submitted and
        // dismissed in registerSuccess or registerFailure.
        dialog = new LoadingDialog.Builder(this)
                .setMessage("正在注册..")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    private void initData() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerRegisterComponent.builder()
                .netComponent(netComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(RegisterActivity.this);
    }

    /**
     * Every clickable view wired by the view binding calls this method, and it branches on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                // Registration goes ahead only if the agreement is accepted and all four fields
                // are non-empty. Otherwise the else branch reports the first problem in this
                // order: agreement, phone, code, password, confirmation. For example, with the
                // agreement accepted and a phone entered but the code field empty, the user sees
                // register_tips1 and nothing is sent.
                if(isRead&&!StringUtils.isEmpty(etPassword.getText().toString())&&!StringUtils.isEmpty(etPhone.getText().toString())&&
                        !StringUtils.isEmpty(etVericode.getText().toString())&&!StringUtils.isEmpty(etConfirm.getText().toString())){
                    // The two passwords are compared only after both are known to be non-empty. A
                    // mismatch stops the request before the dialog is shown.
                    if(!etConfirm.getText().toString().equals(etPassword.getText().toString())){
                        ToastUtil.showSimpleToast(RegisterActivity.this, "", getString(R.string.register_tips4));
                        return;
                    }
                    if(dialog!=null){
                        dialog.show();
                    }
                    String pwd = etPassword.getText().toString();

                    // The phone and password are kept for registerSuccess to store.
                    userName = etPhone.getText().toString();
                    passWord = pwd;
                    // Passes a fixed fourth value along with the inviter phone, which may still be
                    // null.
                    mPresenter.register(this,etPhone.getText().toString(),pwd,etVericode.getText().toString(),"429004",invitedPhone);
                }else {
                    if(!isRead){
                        ToastUtil.showSimpleToast(RegisterActivity.this,"", getString(R.string.protocal_tips));
                        return;
                    }
                    if(StringUtils.isEmpty(etPhone.getText().toString())){
                        ToastUtil.showSimpleToast(RegisterActivity.this,"", getString(R.string.register_tips));
                        return;
                    }
                    if(StringUtils.isEmpty(etVericode.getText().toString())){
                        ToastUtil.showSimpleToast(RegisterActivity.this,"", getString(R.string.register_tips1));
                        return;
                    }
                    if(StringUtils.isEmpty(etPassword.getText().toString())){
                        ToastUtil.showSimpleToast(RegisterActivity.this,"", getString(R.string.register_tips2));
                        return;
                    }
                    if(StringUtils.isEmpty(etConfirm.getText().toString())){
                        ToastUtil.showSimpleToast(RegisterActivity.this,"", getString(R.string.register_tips3));
                        return;
                    }
                }
                break;
            case R.id.tv_register:
                // Opens the login screen and closes this one, so going back does not return to
                // registration.
                startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_see_or_unsee:
                // A null transformation shows the password as plain text, and a new
                // PasswordTransformationMethod masks it again. The icon is set to match the new
                // state before the flag flips.
                if(isUnsee){
                    ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_see);
                    etPassword.setTransformationMethod(null);
                }else {
                    ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_unsee);
                    etPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
                isUnsee=!isUnsee;
                // Puts the cursor back at the end of the text after the display mode changes.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.layout_see_or_unsee1:
                if(isUnsee1){
                    ivSeeOrUnsee1.setImageResource(R.mipmap.psd_et_see);
                    etConfirm.setTransformationMethod(null);
                }else {
                    ivSeeOrUnsee1.setImageResource(R.mipmap.psd_et_unsee);
                    etConfirm.setTransformationMethod(new PasswordTransformationMethod());
                }
                isUnsee1=!isUnsee1;
                etConfirm.setSelection(etConfirm.getText().toString().length());
                break;
            case R.id.tv_getvericode:
                // Acts only when no countdown is running and a phone is entered. isFinish is
                // cleared before execute because the background loop runs only while it is false.
                if(isFinish&&!StringUtils.isEmpty(etPhone.getText().toString())) {
                    isFinish = false;
                    FinishRefreshV finishRefreshV = new FinishRefreshV();
                    finishRefreshV.execute();
                    String phone = etPhone.getText().toString();

                    showDialog("加载中...");
                    // The presenter replies through getVerycodeSuccess or getVerycodeFailure, and
                    // both close the loading dialog shown just above.
                    mPresenter.getVerycode(RegisterActivity.this,phone,0);
                }else {
                    // A tap during a running countdown is ignored silently. Only an empty phone
                    // field gets a toast.
                    if(TextUtils.isEmpty(etPhone.getText().toString())){
                        ToastUtil.showSimpleToast(RegisterActivity.this,"", getString(R.string.register_tips));
                    }
                }
                break;
            case R.id.layout_desc:
                // Flips the agreement state and shows the matching icon.
                if(isRead){
                    prototalReadIv.setImageResource(R.mipmap.prototal_unread1);
                }else {
                    prototalReadIv.setImageResource(R.mipmap.prototal_read);
                }
                isRead = !isRead;
                break;
            case R.id.tv_desc:
                // Both links go through mHandler with a 200 ms delay: message 200 opens the user
                // agreement, and message 300 asks for the privacy-dialog setting.
                mHandler.sendEmptyMessageDelayed(200,200);
                break;
            case R.id.tv_yinsi:
                mHandler.sendEmptyMessageDelayed(300,200);
                break;
            case R.id.fl_layout:
                // This overlay is shown while the soft keyboard is up. Tapping it hides both the
                // overlay and the keyboard.
                flLayout.setVisibility(View.GONE);

                hideSoftKeyboard(this);
                break;
            default:break;
        }
    }

    /**
     * Called both when the countdown task ends and when a code request fails, so the button can be
     * used again.
     */
    private void rollbackVerifycodeBtn(){
        isFinish = true ;
        tvGetvericode.setText(getString(R.string.input_verycode_text));
    }

    /**
     * 强制隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so the method does nothing.
        final View v = activity.getCurrentFocus();
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 监听编辑框状态，判断按钮状态
     */
    private void textChangeListener() {
        // Each watcher re-checks the button state after every edit. The password and confirmation
        // watchers also show their eye toggle only while their field has text.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();
            }
        });
        etVericode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();
                if(StringUtils.isEmpty(etPassword.getText().toString())){
                    layoutSeeOrUnsee.setVisibility(View.GONE);
                }else {
                    layoutSeeOrUnsee.setVisibility(View.VISIBLE);
                }
            }
        });
        etConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();
                if(StringUtils.isEmpty(etConfirm.getText().toString())){
                    layoutSeeOrUnsee1.setVisibility(View.GONE);
                }else {
                    layoutSeeOrUnsee1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only changes the button's background to show whether all four fields are filled. The button
     * stays clickable, and onViewClicked does the real validation.
     */
    private void twoETHanlder() {
        if(!StringUtils.isEmpty(etPassword.getText().toString())&&!StringUtils.isEmpty(etPhone.getText().toString())&&
                !StringUtils.isEmpty(etVericode.getText().toString())&&!StringUtils.isEmpty(etConfirm.getText().toString())){
            btnOk.setBackgroundResource(R.drawable.login_btn_shape);
        }else {
            btnOk.setBackgroundResource(R.mipmap.login_ok_cannot_click);
        }
    }

    @Override
    public void registerSuccess(UserLoginModel data) {
        // Dismisses only if the dialog is showing, because the user can cancel it with back or an
        // outside tap.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        // Saves the token and user id from the response, plus the phone and password captured at
        // submit, under fixed preference keys, then closes the screen.
        SpUtils.putString(this,"user_token",data.getAccessToken());
        SpUtils.putString(this,"user_id",data.getAppUserId());
        SpUtils.putString(this,"user_phone",userName);
        SpUtils.putString(this,"user_password", passWord);
        finish();
    }

    @Override
    public void registerFailure(String error) {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        MyUtils.showCenterToast(this,error);
        // On failure the stored phone and password keys are overwritten with empty strings.
        SpUtils.putString(this,"user_phone","");
        SpUtils.putString(this,"user_password", "");
    }

    @Override
    public void getVerycodeSuccess() {
        dismissDialog();
    }

    @Override
    public void upGetInviterSuccess(GetInviterBean orderDetailBean) {

        dismissDialog();
        // With a null bean, invitedPhone stays as it was and registration sends it unchanged.
        if (orderDetailBean == null){
            return;
        }
        invitedPhone = orderDetailBean.getInviterPhone();

    }

    @Override
    public void getVerycodeFailure(String error) {
        dismissDialog();
        ToastUtil.showSimpleToast(RegisterActivity.this,"",error);
        // Resets the button so the user can retry. The still-running task then leaves its loop at
        // its next check, and its onPostExecute resets the button a second time.
        rollbackVerifycodeBtn();
    }

    @Override
    public void ysxyResult(String result) {
        // The result is compared as exact JSON text. isShow 0 opens dialog type 4 and isShow 1
        // opens type 6, while any other string, even one with extra spaces, shows nothing.
        if("{\"isShow\":0}".equals(result)){
            new ProtocalNewDialog(this, 4, getResources().getString(R.string.privacy_agreement), new ProtocalNewDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {

                }

                @Override
                public void OnCommonDialogClickOk() {
                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }else if("{\"isShow\":1}".equals(result)){
            new ProtocalNewDialog(this, 6, getResources().getString(R.string.privacy_agreement), new ProtocalNewDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {

                }

                @Override
                public void OnCommonDialogClickOk() {
                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Runs the resend countdown off the main thread and updates the button label through
     * onProgressUpdate.
     */
    private class FinishRefreshV extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String... strings) {

            // Starts at 60 and counts down once per second while isFinish stays false. The labels
            // go 59, 58 and so on down to 1, then the loop exits because i is no longer above 1,
            // which is about 59 seconds in all.
            int i = 60;
            while(i>1 && !isFinish){
                try {
                    Thread.sleep(1000);
                    i-- ;
                    //通知主线程更新倒计时，界面更新在onProgressUpdate中
                    publishProgress(i+"");
                } catch (Exception e) {
                    // Any exception, such as an interrupted sleep, ends the countdown early.
                    // onPostExecute still runs and restores the button.
                    e.printStackTrace();
                    break ;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            rollbackVerifycodeBtn();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Shows the remaining seconds followed by a fixed suffix.
            tvGetvericode.setText(values[0]+"s重新发送");
        }
    }

    /**
     * Created while the activity is being built, so its messages are handled on the main thread,
     * where the agreement dialog must be shown.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    ProtocalNewDialog cDialog = new ProtocalNewDialog(RegisterActivity.this, 5, getResources().getString(R.string.user_agreement), new ProtocalNewDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {

                        }

                        @Override
                        public void OnCommonDialogClickOk() {
                        }
                    });

                    cDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 300:
                    // Message 300 makes the presenter call on a new thread. The answer comes back
                    // through ysxyResult, which then shows the dialog.
                    new Thread(()->{
                        mPresenter.getYsxyInfo(RegisterActivity.this,"zhxtAgreementShow");
                    }).start();
                    break;
            }
        }
    };
    /**
     * 软键盘监听
     */
    private void onKeyBoardListener() {
        // Shows the tap-to-dismiss overlay while the keyboard is visible and hides it when the
        // keyboard closes. The height is only logged.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
}
