/*
 * Drives a phone-number registration screen: it checks the typed phone, verification code and
 * matching passwords, works out an area id from the current location, lets the user pick a school
 * from a wheel, and submits everything through UserService.wmxtRegister. The handler callback
 * built in initData reacts to integer message codes. Those codes start the code countdown, fill
 * the inviter phone, re-enable the submit button, or finish a registration that was waiting for an
 * area id. State is shared through fields such as areaid, schoolId and hasGetAgain and through
 * GlobalVarible lists. The countdown runs in an AsyncTask that stops early once onDestroy sets
 * isFinish.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.SPUtils;
import org.sytalor.utils.StringUtils;

public class RegisterAty extends NRBBaseAty {
    /**
     * Set to true only when a submit finds areaid empty and asks for the area again; message 104
     * registers the user only while this is true, so an area lookup started from onResume does not
     * submit by itself.
     */
    private boolean hasGetAgain=false;

    @BindView(id = R.id.edittext_password)
    public EditText edittext_password;
    @BindView(id = R.id.edittext_phone)
    public EditText edittext_phone;
    @BindView(id = R.id.edittext_verifycode)
    public EditText edittext_verifycode;//验证码

    @BindView(id = R.id.veryfycode_tv1)
    public TextView veryfycode_tv1;//验证码tv
    @BindView(id = R.id.veryfycode_tv2)
    public TextView veryfycode_tv2;//验证码tv

    @BindView(click = true, id = R.id.button_ok)
    public Button button_ok;
    @BindView(click = true, id = R.id.verifycode_layout)
    public LinearLayout verifycode_layout;//验证码layout

    /**
     * Set in onDestroy; the countdown loop checks it every second, so the background task ends
     * within about a second after the screen is destroyed.
     */
    public boolean isFinish;

    @BindView(click = true, id = R.id.textview_login)
    public TextView textview_login;

    //头部返回
    @BindView(click = true, id = R.id.imageview_title_left)
    public ImageView imageview_title_left;

    @BindView(click = true, id = R.id.linearlayout_all)
    public LinearLayout linearlayout_all;

    @BindView(id = R.id.edittext_sure_password)
    public EditText edittext_sure_password;//确认密码

    @BindView(id = R.id.title_name)
    public TextView title_name;


    //学校名称
    @BindView(click = true, id = R.id.layout_school)
    public LinearLayout layout_school;

    /**
     * Position in GlobalVarible.departmentInfos of the school chosen in the wheel; the wheel
     * reports positions that include its two padding rows, so onSelected subtracts 2 before
     * storing it here.
     */
    private int ccurrentSchoolIdIndex = 0;
    /***
     * 邀请人
     */
    @BindView(id = R.id.edittext_invitephone)
    public EditText edittext_invitephone;

    /***
     * 学校名称
     */
    @BindView(id = R.id.edittext_school)
    public TextView edittext_school;

    /***
     * 班级
     */
    @BindView(id = R.id.edittext_sclass)
    public EditText edittext_sclass;


    @BindView(id = R.id.title_left, click = true)
    private LinearLayout title_left;

    @BindView(click = true, id = R.id.ll_school_select)
    public RelativeLayout ll_school_select;

    @BindView(click = true, id = R.id.wv_school_select)
    public WheelView wv_school_select;

    public String password = "";
    public String loginId = "";//登录手机号
    public String tempVerifyCode = "";//验证码
    public String tempPhoneNumber = "";
    public String username = "";//昵称
    public String schoolId = "";//学校id
    @BindView(click = true, id = R.id.tv_school_cancel)
    public TextView tv_school_cancel;

    @BindView(click = true, id = R.id.tv_school_ok)
    public TextView tv_school_ok;
    public String invitephone = "";//邀请人号码
    public String sclass = "";//班级

    /**
     * Empty until message 104 copies the id of the first entry of
     * GlobalVarible.currentProvinceList; an empty value makes submit fetch the area first instead
     * of registering.
     */
    public String areaid = "";//地址
    public Boolean isVeryCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
        setTitileResId(R.layout.view_title_base);
        setRootViewResId(R.layout.aty_regedit);
        setCheckAuthInfoFlag(false);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);


        // Starts the inviter lookup; when message 152 arrives, a non-empty
        // GlobalVarible.inviterPhone is copied into the inviter field.
        UserService.getInviter();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A user already marked as logged in is sent on to XTMainAty each time the screen starts.
        if (GlobalVarible.IS_LOGIN) {
            skipActivity(RegisterAty.this, XTMainAty.class);
        }

    }

    @Override
    protected void onDestroy() {
        isFinish = true;
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();

        // Each case reacts to one message code; codes not listed here are ignored.
        mCallBack = new HanderCallBack() {
            @SuppressLint("NewApi")
            @Override
            public void onReciveMessage(int msgWhat) {
                switch (msgWhat) {
                    // Greys out and disables the get-code button and starts the 60-second
                    // countdown, whose onPostExecute enables it again.
                    case 2:
                        verifycode_layout.setEnabled(false);
                        verifycode_layout.setBackgroundResource(R.drawable.gray_shape);
                        new FinishRefreshV().execute();

                        break;
                    case 321:
                        toast("此账号已注册，请使用密码登录！");
                        break;

                    case 104://省
                        //获取省成功后，有区域则注册，没有则提示打开定位
                        if (GlobalVarible.currentProvinceList != null && GlobalVarible.currentProvinceList.size() > 0) {
                            // Only the first entry is used; a list of three provinces gives areaid
                            // the id of element 0.
                            areaid = GlobalVarible.currentProvinceList.get(0).id;
                            // Without hasGetAgain this message only updates areaid, and the user
                            // must press submit again for registration to happen.
                            if (hasGetAgain) {
                                // An empty id after a retry shows a dialog asking for network and
                                // location; its cancel button closes the screen, while its OK
                                // button does nothing.
                                if (StringUtils.isEmpty(areaid)) {
                                    new CommonDialog(RegisterAty.this, "提示信息", "请确定您的网络处于连接状态，允许获取定位，并重新开启应用！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                                        @Override
                                        public void OnCommonDialogClickOk() {

                                        }

                                        @Override
                                        public void OnCommonDialogClickCancel() {
                                            finish();
                                        }

                                    }).showAtLocation(RegisterAty.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                } else {
                                    // Same steps as the direct submit path in widgetClick, plus
                                    // storing the code in GlobalVarible.VERIFY_CODE; the local
                                    // username is built the same way as the username field.
                                    GlobalVarible.VERIFY_CODE = tempVerifyCode;
                                    String username = GlobalVarible.USERNICKNAME_PREFIX + loginId;
                                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PASSWORD", password);
                                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PHONE", loginId);
                                    // The button stays unclickable until message 517 arrives,
                                    // which blocks repeat submits.
                                    button_ok.setClickable(false);
                                    UserService.wmxtRegister(loginId, tempVerifyCode, password, username, areaid, invitephone, schoolId, sclass, 0);

                                }
                            }
                        }
                        break;

                    case 152:
                        if (!StringUtils.isEmpty(GlobalVarible.inviterPhone)) {
                            edittext_invitephone.setText(GlobalVarible.inviterPhone);
                        }

                        break;
                    // Re-enables the submit button that both register paths made unclickable.
                    case 517:
                        button_ok.setClickable(true);
                        break;
                }
            }
        };
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        new Bundle();
        switch (v.getId()) {
            case R.id.button_ok://注册

                // All inputs are copied into fields first so that message 104 can register later
                // with the same values.
                loginId = edittext_phone.getText().toString();
                password = edittext_password.getText().toString();
                String upassword = edittext_sure_password.getText().toString();
                tempVerifyCode = edittext_verifycode.getText().toString();
                username = GlobalVarible.USERNICKNAME_PREFIX + loginId;
                invitephone = edittext_invitephone.getText().toString();
                sclass = edittext_sclass.getText().toString();

                // Checks run in this order and stop at the first failure with a toast.
                if (StringUtils.isEmpty(loginId)) {
                    toast("请输入手机号！");
                    return;
                }
                if (StringUtils.isEmpty(tempVerifyCode)) {
                    toast("请填入验证码！");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    toast("请输入密码！");
                    return;
                }
                if (StringUtils.isEmpty(upassword)) {
                    toast("请输入确认密码！");
                    return;
                }
                // Allowed length is 6 to 16 characters inclusive: 5 is rejected, 6 and 16 pass, 17
                // is rejected.
                if (password.length() < 6 || password.length() > 16) {
                    toast("密码长度为6-16位！");

                    return;
                }

                if (!upassword.equals(password)) {
                    toast("两次密码输入不同");

                    return;
                }

                //获取用户当前定位省市
                if (StringUtils.isEmpty(areaid)) {
                    // Without an area id, submit only requests the area and registration finishes
                    // in message 104; if no location is available, nothing is sent and no message
                    // is shown.
                    hasGetAgain = true;
                    AMapLocation mapLocation = GPSService.getInstance().getCurrentLoctionMsg();
                    if (mapLocation != null) {
                        UserService.getAreaByLocation(mapLocation.getLongitude(), mapLocation.getLatitude());
                    }

                } else {

                    // Phone and password are saved with SPUtils before the request, and the button
                    // is made unclickable until message 517.
                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PASSWORD", password);
                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PHONE", loginId);
                    button_ok.setClickable(false);
                    UserService.wmxtRegister(loginId, tempVerifyCode, password, username, areaid, invitephone, schoolId, sclass, 0);


                }


                break;
            case R.id.textview_login://登录
                onBackPressed();

                break;

            case R.id.verifycode_layout://获取验证码
                // Only emptiness of the phone is checked before a code is requested.
                loginId = edittext_phone.getText().toString();


                if (StringUtils.isEmpty(loginId)) {
                    toast("手机不能为空！");

                    return;
                }

                UserService.verifycode(loginId,0);
                break;
            case R.id.imageview_title_left://返回
                onBackPressed();

                break;
            case R.id.layout_school://学校名称
                // The school row toggles the picker. Opening it rebuilds the wheel from
                // GlobalVarible.departmentInfos and resets the index and schoolId to the first
                // school, while edittext_school changes only when the wheel is scrolled or OK is
                // pressed.
                if (ll_school_select.getVisibility() == View.VISIBLE) {
                    ll_school_select.setVisibility(View.GONE);
                } else {
                    if (GlobalVarible.departmentInfos != null && GlobalVarible.departmentInfos.size() > 0) {
                        ll_school_select.setVisibility(View.VISIBLE);
                        List<String> schoolNames = new ArrayList<>();
                        for (int i = 0; i < GlobalVarible.departmentInfos.size(); i++) {
                            schoolNames.add(GlobalVarible.departmentInfos.get(i).departmentname);
                        }
                        schoolId = GlobalVarible.departmentInfos.get(0).id;
                        ccurrentSchoolIdIndex = 0;
                        // Offset 2 matches the selectedIndex - 2 in onSelected.
                        wv_school_select.setOffset(2);
                        wv_school_select.setItems(schoolNames);
                        wv_school_select.setSeletion(0);
                    } else {
                        toast("当前区域没有学校选择");

                    }
                }
                break;
            case R.id.tv_school_cancel://学校取消
                ll_school_select.setVisibility(View.GONE);

                break;
            case R.id.tv_school_ok://学校确认
                // Copies the chosen school's name and id; the size check skips an index past the
                // end of the list.
                if (GlobalVarible.departmentInfos.size() > ccurrentSchoolIdIndex) {
                    edittext_school.setText(GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).departmentname);
                    schoolId = GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).id;
                }
                ll_school_select.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Counts down from 60, publishing 59 down to 1 once a second, so the button shows "59s"
     * through "1s"; an exception during sleep ends the count early.
     */
    private class FinishRefreshV extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            int time = 60;
            // After 59 sleeps time is 1 and the loop exits; isFinish can end it sooner.
            while (time > 1 && !isFinish) {
                try {
                    Thread.sleep(1000);
                    time--;
                    publishProgress(time + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            }
            return null;
        }

        @SuppressLint({"NewApi", "ResourceAsColor"})
        @Override
        protected void onPostExecute(String result) {
            // Restores the get-code button's look and text and hides the second label, whether the
            // count ran out or stopped early.
            verifycode_layout.setEnabled(true);
            verifycode_layout.setBackground(getResources().getDrawable(R.drawable.shape));
            veryfycode_tv1.setText(getResources().getString(R.string.button_verifycode));
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.layout_color));
            veryfycode_tv2.setVisibility(View.GONE);
        }

        @SuppressLint({"ResourceAsColor", "NewApi"})
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            // values[0] holds the remaining seconds as text, so "42" is shown as "42s".
            veryfycode_tv1.setText(values[0] + "s");
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
            veryfycode_tv2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // isFirstRun limits these lookups to the first resume; if no location is available,
        // neither the area nor the departments are requested.
        if (isFirstRun) {
            isFirstRun = false;

            //先获取区域数，才能获取学校数
            AMapLocation mapLocation = GPSService.getInstance().getCurrentLoctionMsg();
            if (mapLocation != null) {
                UserService.getAreaByLocation(mapLocation.getLongitude(), mapLocation.getLatitude());

                UserService.getDepartments();
            }
        }

    }

    /**
     * Cleared on the first onResume so that later resumes skip the location lookups.
     */
    public boolean isFirstRun = true;

    @Override
    @SuppressLint("ResourceAsColor")
    public void initWidget() {
        super.initWidget();

        // Scrolling the wheel updates the school name and schoolId right away, without waiting for
        // OK.
        wv_school_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                // selectedIndex counts the two padding rows from setOffset(2), so wheel position 2
                // is school 0 and position 3 is school 1.
                ccurrentSchoolIdIndex = selectedIndex - 2;
                if (GlobalVarible.departmentInfos.size() > ccurrentSchoolIdIndex) {
                    edittext_school.setText(GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).departmentname);
                    schoolId = GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).id;
                }
            }

            @Override
            public void onViewClick(View view) {

                super.onViewClick(view);
            }


        });
    }
}
