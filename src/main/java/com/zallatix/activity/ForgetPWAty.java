/*
 * Runs the password-reset screen: the user enters a phone number, requests a verification code,
 * then submits the code with a new password entered twice. Clicks on every view bound with click =
 * true land in widgetClick, which validates the input and passes it to UserService. When a message
 * of type 2 reaches mCallBack, the code button is disabled and a FinishRefreshV task counts down
 * on it once per second, re-enabling it at the end. isFinish, set in onDestroy, is shared with
 * that background loop so the countdown stops when the screen goes away.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ForgetPWAty extends NRBBaseAty{
    @BindView(id = R.id.title_left, click = true)
    private LinearLayout title_left;

    @BindView(id = R.id.title_name)
    public TextView title_name;

    @BindView(id = R.id.edittext_password)
    public EditText edittext_password;
    @BindView(id = R.id.edittext_password2)
    public EditText edittext_password2;

    @BindView(id = R.id.psd3_can_see_iv, click = true)
    public ImageView psd3_can_see_iv;
    @BindView(id = R.id.psd4_can_see_iv, click = true)
    public ImageView psd4_can_see_iv;

    /**
     * True while the first password field is masked, so the next tap on its eye icon reveals the
     * text; isPsd4Mode does the same for the confirmation field.
     */
    private boolean isPsd3Mode = true;
    private boolean isPsd4Mode = true;

    @BindView(id = R.id.button_ok, click = true)
    public Button button_ok;
    @BindView(id = R.id.verifycode_layout, click = true)
    public LinearLayout verifycode_layout;
    public String password = "";
    /**
     * Set only in onDestroy and polled by FinishRefreshV.doInBackground each pass, so the
     * countdown loop exits once the activity is destroyed.
     */
    public boolean isFinish;
    /**
     * Holds the running countdown so onDestroy can cancel it; it stays null until the first type-2
     * message arrives.
     */
    public FinishRefreshV mFinishRefreshV;
    public String loginId = "";
    public String tempVerifyCode = "";
    public String tempPhoneNumber = "";
    @BindView(id = R.id.edittext_verifycode)
    public EditText edittext_verifycode;
    @BindView(id = R.id.edittext_phone)
    public EditText edittext_phone;
    @BindView(id = R.id.veryfycode_tv1)
    public TextView veryfycode_tv1;
    @BindView(id = R.id.veryfycode_tv2)
    public TextView veryfycode_tv2;
    public Boolean isVeryCode=false;

    @Override
    protected void onCreate( Bundle savedInstanceState){
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setTitileResId(R.layout.view_title_base);
        setRootViewResId(R.layout.aty_forget);
        setCheckAuthInfoFlag(false);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onDestroy(){
        isFinish = true;
        if(mFinishRefreshV != null){
            // Passing true interrupts the thread blocked in Thread.sleep; the resulting exception
            // is caught in doInBackground, which then breaks out of its loop.
            mFinishRefreshV.cancel(true);
        }
        super.onDestroy();

    }

    @Override
    public void initData(){
        super.initData();
        mCallBack = new HanderCallBack(){

            @Override
            public void onReciveMessage( int msgType){
                // Type 2 is the same number passed as the second argument to
                // UserService.verifycode in widgetClick.
                if(msgType == 2){
                    // Disabling the layout blocks further code requests until onPostExecute
                    // enables it again.
                    verifycode_layout.setEnabled(false);
                    verifycode_layout.setBackgroundResource(R.drawable.gray_shape);
                    mFinishRefreshV = new FinishRefreshV();
                    mFinishRefreshV.execute();
                }

            }
        };
    }

    @Override
    public void widgetClick( View v){
        super.widgetClick(v);
        Bundle bundle = new Bundle();
        switch(v.getId()){
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.button_ok:
                // The checks run in a fixed order and stop at the first failure, each showing its
                // own toast: phone, code, password, confirmation, length, then match.
                loginId = edittext_phone.getText().toString();
                password = edittext_password.getText().toString();
                String pw2 = edittext_password2.getText().toString();
                tempVerifyCode = edittext_verifycode.getText().toString();
                if(StringUtils.isEmpty(loginId)){
                    toast("请输入手机号！");
                    return;
                }
                if(StringUtils.isEmpty(tempVerifyCode)){
                    toast("请填入验证码！");
                    return;
                }
                if(StringUtils.isEmpty(password)){
                    toast("请输入密码！");
                    return;
                }
                if(StringUtils.isEmpty(pw2)){
                    toast("请再次密码！");
                    return;
                }
                // The length must be 6 to 16 characters inclusive: "abc12" (5) is rejected, while
                // "abc123" (6) passes on to the match check.
                if(password.length() < 6 || password.length() > 16){
                    toast("密码长度为6-16位！");
                    return;
                }
                if(!password.equals(pw2)){
                    toast("两次密码输入的不一致！");
                    return;
                }

                UserService.userForgetPasswork(loginId,tempVerifyCode,password);
                break;
            case R.id.psd3_can_see_iv:
                // The old mode is tested before it is flipped: with isPsd3Mode true, the field
                // switches to plain text and shows the open-eye icon, and the flag then becomes
                // false.
                if(!isPsd3Mode){
                    psd3_can_see_iv.setImageResource(R.drawable.eyes_no_see);
                    edittext_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else{
                    psd3_can_see_iv.setImageResource(R.drawable.eyes_see);
                    edittext_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Places the cursor back at the end of the text after the transformation method is
                // swapped.
                edittext_password.setSelection(edittext_password.getText().length());
                isPsd3Mode = !isPsd3Mode;
                break;
            case R.id.psd4_can_see_iv:
                if(!isPsd4Mode){
                    psd4_can_see_iv.setImageResource(R.drawable.eyes_no_see);
                    edittext_password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else{
                    psd4_can_see_iv.setImageResource(R.drawable.eyes_see);
                    edittext_password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                edittext_password2.setSelection(edittext_password2.getText().length());
                isPsd4Mode = !isPsd4Mode;
                break;
            case R.id.verifycode_layout:
                loginId = edittext_phone.getText().toString();
                // Only emptiness is checked here; the phone number's format is not validated
                // before the code request is sent.
                if(StringUtils.isEmpty(loginId)){
                    toast("手机不能为空！");
                    return;
                }
                UserService.verifycode(loginId,2);
                break;
        }
    }

    @Override
    public void initWidget(){
        super.initWidget();
        title_name.setText("忘记密码");
        title_left.setVisibility(View.VISIBLE);
    }

    private class FinishRefreshV extends AsyncTask<String, String, String>{
        /**
         * Starts at 60 and drops by one after each one-second sleep, so the button shows "59s"
         * down to "1s" and the loop stops once num reaches 1, about 59 seconds in all.
         */
        int num = 60;

        @Override
        protected String doInBackground( String... params){
            while(num > 1){
                // The flag is checked before each sleep, so a destroyed activity ends the loop
                // within one tick at most.
                if(isFinish){
                    break;
                }
                try{
                    Thread.sleep(1000);
                    num--;
                    String msss = num + "";
                    publishProgress(msss);
                } catch(Exception e){
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute( String result){
            verifycode_layout.setEnabled(true);
            verifycode_layout.setBackground(getResources().getDrawable(R.drawable.shape));
            veryfycode_tv1.setText(getResources().getString(R.string.button_verifycode));
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.layout_color));
            veryfycode_tv2.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate( String... values){
            super.onProgressUpdate(values);
            String m_num = values[0];
            veryfycode_tv1.setText(m_num + "s");
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
            veryfycode_tv2.setVisibility(View.VISIBLE);
        }
    }


}
