/*
 * Screen for resetting a six-digit payment password: it checks the verification code and the two
 * password fields, and runs a one-second countdown on a background AsyncTask that keeps the
 * code-request control disabled. FindPayPsdActivity_ViewBinding fills in the views through
 * ButterKnife.bind, and its click listeners call onViewClicked. The countdown and
 * rollbackFindVerifycodeBtn share the isFindFinish flag, which ends the loop early once the
 * control has been restored. onDestroy cancels the task. A keyboard listener shows flLayout while
 * the soft keyboard is up, so a tap on it can hide the keyboard.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

public class FindPayPsdActivity extends BaseActivity {

    Button button_find_ok;//确定
    TextView tv_find_phone;//手机号
    EditText et_find_verifycode;//验证码
    EditText find_psd_et;//设置密码

    EditText find_sure_psd_et;//确认密码
    FrameLayout flLayout;//软键盘隐藏布局
    LinearLayout find_verifycode_layout;  //验证码布局

    TextView find_veryfycode_tv1;
    TextView find_veryfycode_tv2;

    /**
     * Set true by rollbackFindVerifycodeBtn and false when a new countdown starts; the background
     * loop reads it before each sleep so it can stop early.
     */
    private boolean isFindFinish = false;

    /**
     * Holds the latest countdown task so onDestroy can cancel it; it is replaced each time a new
     * countdown starts.
     */
    private FindFinishRefreshV findFinishTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_pay_psd);
        // Must run before the keyboard listener is registered, because that listener's callbacks
        // read flLayout.
        ButterKnife.bind(this);
        init();
        initView();
        onKeyBoardListener();
    }

    @Override
    protected void onDestroy() {
        if (findFinishTask != null) {
            // cancel(true) interrupts the sleeping worker, and the caught exception ends the loop;
            // AsyncTask then calls onCancelled instead of onPostExecute.
            findFinishTask.cancel(true);
        }
        super.onDestroy();
    }



    private void initView() {
        setTopTitle("找回支付密码");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_find_ok:
                // Checks run in order and stop at the first empty field, so each tap shows at most
                // one toast.
                if (StringUtils.isEmpty(et_find_verifycode.getText().toString())){
                    MyUtils.showCenterToast(this, "请填入验证码！");
                    return;
                }
                if (StringUtils.isEmpty(find_psd_et.getText().toString())){
                    MyUtils.showCenterToast(this,"请输入密码！");
                    return;
                }
                if (StringUtils.isEmpty(find_sure_psd_et.getText().toString())){
                    MyUtils.showCenterToast(this,"请输入确认密码！");
                    return;
                }
                // Length is counted in chars: "12345" gets the length toast, and "123456" with a
                // different confirmation gets the mismatch toast.
                if (find_psd_et.getText().toString().length() != 6) {
                    MyUtils.showCenterToast(this, "密码长度为6位！");
                } else if (!find_psd_et.getText().toString().equals(find_sure_psd_et.getText().toString())) {
                    MyUtils.showCenterToast(this, "两次密码不一致！！");
                }
                break;
            case R.id.find_verifycode_layout:
                // Disabled first, so a second tap cannot start another task while this one is
                // running.
                find_verifycode_layout.setEnabled(false);
                isFindFinish = false;
                findFinishTask = new FindFinishRefreshV();
                findFinishTask.execute();
                break;
            case R.id.fl_layout:
                hideSoftKeyboard(this);
                break;
        }
    }
    private class FindFinishRefreshV extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... arg0) {
            // Runs for i = 60 down to 2 and sleeps one second before each update, so the label
            // counts 59 down to 1 over about 59 seconds before onPostExecute restores the control.
            for (int i = 60; i > 1; i--) {
                try {
                    if (isFindFinish) {
                        return null;
                    } else {
                        Thread.sleep(1000);
                        publishProgress((i - 1) + "");

                    }
                } catch (Exception e) {
                    // Any exception, including the interrupt from cancel(true), falls through to
                    // break and ends the countdown.
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            rollbackFindVerifycodeBtn();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // values[0] holds the remaining seconds as text, so "59" is shown as "59s".
            find_veryfycode_tv1.setText(values[0] + "s");
            find_veryfycode_tv1.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
            find_veryfycode_tv1.setVisibility(View.VISIBLE);
        }
    }

    public void rollbackFindVerifycodeBtn() {
        // Skips all view changes while the activity is closing.
        if (isFinishing()) return;
        // Also makes a loop that is still running return at its next check of the flag.
        isFindFinish = true;
        find_verifycode_layout.setEnabled(true);
        find_verifycode_layout.setBackground(getResources().getDrawable(R.drawable.shape));
        find_veryfycode_tv1.setText(getResources().getString(R.string.button_verifycode));
        find_veryfycode_tv1.setTextColor(getResources().getColor(R.color.layout_color));
        find_veryfycode_tv2.setVisibility(View.GONE);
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
        SoftKeyBoardListener.setListener(FindPayPsdActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘显示
                Log.e("软键盘", "键盘显示 高度" + height);
                flLayout.setVisibility(View.VISIBLE);

            }
            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏
                Log.e("软键盘", "键盘隐藏 高度" + height);
                flLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Empty, but onCreate still calls it before initView.
     */
    private void init() {}
}
