/*
 * Runs a login screen that takes a phone number and an SMS code, and also offers QQ, WeChat,
 * password-login, register and forgot-password entry points. On its first resume it either asks
 * the GPS service for an area or walks a chain of runtime permission requests. The code button
 * checks the phone through UserService, and the shared callback mCallBack reacts to message ids
 * 156, 2 and 104: it warns about a registered number or requests the code, starts a 60-second
 * countdown, or stores the area id. Logging in calls UserService.userRegister with the phone, the
 * typed code and an area id, so the area must be known first; if it is missing, the tap requests
 * it and message 104 completes the registration. A layout listener moves the form up while the
 * soft keyboard appears to be open.
 */
package com.zallatix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ChannelUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.MyProgressDialog;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.SPUtils;
import org.sytalor.utils.ScreenUtils;
import org.sytalor.utils.StringUtils;

/**
 * The fields loginId, tempVerifyCode and areaid carry values from the click handler to the later
 * mCallBack replies. Each must be set before the matching UserService call is made.
 */
public class VerifyCodeLoginAty extends NRBBaseAty {

    //微信
    public static IWXAPI api;

    //布局
    @BindView(id = R.id.linearlayout_all)
    public LinearLayout linearlayout_all;
    //输入手机号
    @BindView(id = R.id.edittext_phone)
    public EditText edittext_phone;
    //输入验证码
    @BindView(id = R.id.edittext_verifycode)
    public EditText edittext_verifycode;
    //验证码布局
    @BindView(id = R.id.LinearLayout_verifycode)
    public LinearLayout LinearLayout_verifycode;
    //获取验证码按钮，要实现倒计时，*s后重新获取验证码的效果
    @BindView(id = R.id.verifycode_layout, click = true)
    public LinearLayout verifycode_layout;
    //获取验证码按钮文本
    @BindView(id = R.id.veryfycode_tv1)
    public TextView veryfycode_tv1;
    //获取验证码按钮后缀文本
    @BindView(id = R.id.veryfycode_tv2)
    public TextView veryfycode_tv2;
    //注册按钮
    @BindView(id = R.id.textview_regedit, click = true)
    public TextView button_forget;
    //忘记密码按钮
    @BindView(click = true, id = R.id.textview_forget)
    public TextView textview_forget;
    //登陆按钮
    @BindView(id = R.id.button_ok, click = true)
    public Button button_ok;
    //登陆id为手机号
    public String loginId = "";
    //上一次记录的布局高度差
    public int lastHeight = 0;

    //地区id
    public String areaid = "";
    //输入的验证码
    public String tempVerifyCode = "";
    //是否已尝试第二次获取地区id
    private boolean hasGetAgain = false;
    //QQ登录按钮
    @BindView(id = R.id.textview_qq_login, click = true)
    public TextView textview_qq_login;
    //账号登录按钮
    @BindView(id = R.id.textview_common_login, click = true)
    public TextView textview_common_login;
    //微信登录按钮
    @BindView(id = R.id.textview_wx_login, click = true)
    public TextView textview_wx_login;

    private MyProgressDialog mProgressDialog;

    /**
     * Set in onDestroy and polled by the FinishRefreshV loop, so the background countdown stops
     * within about one second after the screen is destroyed.
     */
    public boolean isFinish;
    //用于判断是否为刚进入登录页面的状态
    public boolean isFirstRun = true;

    //权限申请的Code
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;
    /**
     * Request codes for the chain that asks for one permission at a time;
     * onRequestPermissionsResult switches on them to decide which permission to ask for next.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Status bar, title mode, layout, bottom navigation and flags are all configured before
        // super.onCreate, so they are already set when the base class's onCreate runs.
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);

        setRootViewResId(R.layout.aty_verify_login);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        //本页面无需检测认证信息
        setCheckAuthInfoFlag(false);
        setIsSwip(false);

        //初始化邀请人手机号
        String channel = ChannelUtil.getChannelFromApk(this, "cztchannel");
        // The inviter phone is taken from the APK channel when one is present. A channel such as
        // "A.B" keeps only the part before the first dot ("A"); the dot is escaped because split
        // takes a regex. With no channel, the inviter is requested from UserService.
        if (!StringUtils.isEmpty(channel)) {
            if (channel.contains(".")) {
                GlobalVarible.inviterPhone = channel.split("\\.")[0];

            } else {
                GlobalVarible.inviterPhone = channel;

            }
        } else {
            UserService.getInviter();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        isFinish = true;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the first resume of this instance runs the location and permission logic; later
        // resumes, such as returning from RegisterAty, skip it.
        if (isFirstRun) {
            isFirstRun = false;

            // Below API 23 permissions are granted at install, so the location is read directly.
            // From API 23 the runtime permission chain runs instead.
            if (StaticVarible.sdkNo < 23) {

                try {
                    AMapLocation loction = GPSService.getInstance().getCurrentLoctionMsg();
                    if (loction != null) {
                        double lng = loction.getLongitude();
                        double lat = loction.getLatitude();

                        // 如果经度和纬度都小于10，视为定位无效
                        if (lng < 10 && lat < 10) {
                            // Three cases take this same path: both coordinates under 10 (for
                            // example an unset (0, 0)), a null location, or any exception. Each
                            // posts message 100 to mHandler after 200 ms.
                            mHandler.sendEmptyMessageDelayed(100, 200);
                        } else {
                            // A usable fix goes to getAreaByLocation. The reply arrives as
                            // mCallBack message 104, which stores the first province's id in
                            // areaid.
                            UserService.getAreaByLocation(lng, lat);
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(100, 200);
                    }
                } catch (Exception e) {
                    mHandler.sendEmptyMessageDelayed(100, 200);
                }
            } else {
                //申请定位权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    // Location is asked for first. The camera, storage and phone requests then
                    // follow from onRequestPermissionsResult, so each dialog appears only after
                    // the previous one is answered.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                } else {
                    //Android6.0申请相机权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        // When location is already granted, the chain starts at the first missing
                        // permission among camera, storage and phone, in that order. Only one
                        // request is issued per pass.
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                    }
                    //Android6.0申请存储权限
                    else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                    }
                    //Android6.0申请拨打电话权限
                    else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Each case asks for the next missing permission in the order location, camera, storage,
        // phone, and the phone result ends the chain. Only the location case reads grantResults;
        // the others recheck with checkSelfPermission, so a denial does not stop the later
        // requests.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                break;
            }

            case MY_PERMISSIONS_REQUEST_CALL_CAMERA: {
                //Android6.0申请读写权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
                break;
            }

            case MY_PERMISSIONS_REQUEST_CALL_STORAGE: {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
                break;
            }

            case MY_PERMISSIONS_REQUEST_CALL_LOCATION: {
                // A denied location, or an empty grantResults, posts message 100 after 200 ms, as
                // the pre-API-23 failure path does. A grant adds nothing here beyond continuing
                // the chain.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    mHandler.sendEmptyMessageDelayed(100, 200);
                }

                //Android6.0申请相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                } else {
                    //Android6.0申请存储权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        Bundle data = new Bundle();
        switch (v.getId()) {
            case R.id.textview_qq_login:
                // A new Tencent instance is created on every QQ tap, before loginQQ, which relies
                // on mTencent being non-null.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                loginQQ();
                break;
            case R.id.textview_wx_login:
                // Only creates and registers the WeChat API in the static field api; the
                // authorization request itself is built in getCode.
                regToWx();
                break;
            case R.id.textview_common_login:
                showActivity(this, LoginAty.class);
                // finish removes this screen from the back stack, so pressing back in LoginAty
                // does not return here.
                finish();
                break;
            case R.id.textview_forget:
                showActivity(this, ForgetPWAty.class);
                break;
            case R.id.textview_regedit:
                showActivity(this, RegisterAty.class);
                break;

            case R.id.button_ok:

                // Marks the login as manual before the inputs are read.
                GlobalVarible.IS_AUTO_LOGIN = false;

                loginId = edittext_phone.getText().toString();
                tempVerifyCode = edittext_verifycode.getText().toString();

                // Both fields must be non-empty; an empty one shows a toast and returns without
                // any server call. The phone is saved to preferences before the area check, so it
                // is kept even when registration is deferred.
                if (StringUtils.isEmpty(loginId)) {
                    toast("请输入手机号！");
                    return;
                }
                if (StringUtils.isEmpty(tempVerifyCode)) {
                    toast("请输入验证码！");
                    return;
                }

                SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PHONE", loginId);

                // 如果areaid为空
                if (StringUtils.isEmpty(areaid)) {
                    // With no area id yet, hasGetAgain tells the 104 callback to finish the
                    // registration once the area arrives. If the GPS service has no location,
                    // nothing is sent and the user must tap again.
                    hasGetAgain = true;
                    AMapLocation loction = GPSService.getInstance().getCurrentLoctionMsg();
                    if (loction != null) {
                        double lng = loction.getLongitude();
                        double lat = loction.getLatitude();
                        UserService.getAreaByLocation(lng, lat);
                    }
                } else {
                    // The code is stored globally and as the saved password, and the nickname is
                    // the prefix plus the phone. userRegister receives the code as both its second
                    // and third arguments. The 104 path repeats these same steps.
                    GlobalVarible.VERIFY_CODE = tempVerifyCode;
                    String nickName = GlobalVarible.USERNICKNAME_PREFIX + loginId;
                    GlobalVarible.verifycodeRegistered = true;
                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PASSWORD", tempVerifyCode);
                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PHONE", loginId);

                    UserService.userRegister(loginId, tempVerifyCode, tempVerifyCode, nickName, areaid, GlobalVarible.inviterPhone, 0);
                }

                break;
            case R.id.verifycode_layout:

                // Only the phone is needed here. UserService.checkphone replies through mCallBack
                // message 156.
                loginId = edittext_phone.getText().toString();

                if (StringUtils.isEmpty(loginId)) {
                    toast("请输入手机号！");
                    return;
                }

                UserService.checkphone(loginId);
                break;
            default:
                break;
        }
    }

    /**
     * QQ登录监听器
     */
    IUiListener loginListener = new BaseUiListener() {
        // Reached only after BaseUiListener.onComplete has rejected null and empty replies. The
        // token and openId are applied to mTencent before updateUserInfo, which proceeds only
        // while the session is valid.
        @Override
        protected void doComplete(JSONObject values) {
            super.doComplete(values);
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };
    /**
     * Replaced on each QQ tap; read by loginQQ, initOpenidAndToken, updateUserInfo and the
     * handler's log line.
     */
    private Tencent mTencent;
    private UserInfo mInfo;

    /**
     * QQ登录需要的方法
     */
    public void loginQQ() {
        // A still-valid session is logged out first, so every tap starts a fresh QQ login with the
        // "all" scope that reports to loginListener.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener);
        } else {
            mTencent.logout(this);
            mTencent.login(this, "all", loginListener);
        }
    }

    public void initOpenidAndToken(JSONObject jsonObject) {
        // All three keys must be present: a missing key makes getString throw, which is caught and
        // leaves mTencent unchanged. Empty values are likewise ignored.
        try {
            String token = jsonObject.getString("token");
            String expires = jsonObject.getString("expires");
            String openId = jsonObject.getString("openId");
            if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(expires) && !StringUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取验证码后的倒计时
     */
    private class FinishRefreshV extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Counts down from 60. Each pass sleeps one second, decrements and publishes, so the
            // label shows 59s down to 1s. The loop ends when the count reaches 1, about 59 seconds
            // later, or earlier once isFinish is set or the sleep throws.
            int tempRefreshTime = 60;
            // 当倒计时大于1时
            while (tempRefreshTime > 1 && !isFinish) {
                try {
                    // 休眠1000ms
                    Thread.sleep(1000L);
                    // 倒计时递减
                    tempRefreshTime--;
                    publishProgress(tempRefreshTime + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after the loop ends. It restores the enabled state,
            // background, label and color that message 2 and onProgressUpdate changed.
            verifycode_layout.setEnabled(true);
            verifycode_layout.setBackground(getResources().getDrawable(R.drawable.shape));
            veryfycode_tv1.setText(getResources().getString(R.string.button_verifycode));
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.layout_color));
            veryfycode_tv2.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // A published value such as "42" is shown as "42s", and the suffix text is made
            // visible.
            veryfycode_tv1.setText(values[0] + "s");
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
            veryfycode_tv2.setVisibility(View.VISIBLE);
        }

    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

            // A null or empty JSON reply is rejected with a toast; anything else goes to
            // doComplete, which subclasses override. onError and onCancel do nothing.
            if (response == null) {
                toast("登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                toast("登录失败");
                return;
            }
            // 返回结果含有访问令牌，不写入日志
            Log.i("----", "QQ登录成功");
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }

    private void updateUserInfo() {
        // The user-info reply is forwarded to mHandler: what 0 carries the JSON, while what 1 and
        // what 2 carry a text for error and cancel. Handling therefore runs on the handler's
        // thread, not in the SDK callback.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                    Message msg = new Message();
                    msg.obj = "把手机时间改成获取网络时间";
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onComplete(Object response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onCancel() {
                    Message msg = new Message();
                    msg.obj = "获取用户信息失败";
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            };
            mInfo = new UserInfo(this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);

        }
    }


    /**
     * Created with no Looper argument on the thread that constructs the activity, so its messages
     * run there. what 0 logs the nickname and the figureurl_qq_1 field, but only when the reply
     * has "nickname"; what 1 and 2 log the message. Other codes match none of the three branches.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response = (JSONObject) msg.obj;
                if (response.has("nickname")) {
                    try {
                        Log.i("----", "获取用户信息成功，返回结果：" + response.toString());
                        Log.i("----", "登录成功" + "\n" + "用户id:" + mTencent.getOpenId() + "\n" + "昵称:" + response.getString("nickname") + "\n" + "头像地址:" + response.get("figureurl_qq_1"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 1) {
                Log.i("----", msg + "");
            } else if (msg.what == 2) {
                Log.i("----", msg + "");
            }
        }

    };

    /**
     * 微信登陆
     */
    private void regToWx() {
        // The API is kept in the static field api, shared across instances, and registered with
        // the same app id it was created with.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    private void getCode() {
        // Builds a SendAuth request with scope snsapi_userinfo and a fixed state string, then
        // sends it through api. regToWx must have run first, or api is still null.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "carjob_wx_login";
        api.sendReq(req);
    }

    @Override
    public void initData() {
        super.initData();

        // mCallBack receives the ids of UserService replies; the cases below continue the flows
        // started in widgetClick and onResume.
        mCallBack = new HanderCallBack() {
            @SuppressLint("NewApi")
            @Override
            public void onReciveMessage(int msgId) {
                switch (msgId) {
                    case 156:
                        // Per the dialog text, registerstatus "1" is treated as an already
                        // registered number. The dialog's cancel callback opens LoginAty with the
                        // phone in the "loginId" extra and closes this screen. Any other status
                        // requests the SMS code for loginId.
                        if ("1".equals(GlobalVarible.registerstatus)) {
                            new CommonDialog(VerifyCodeLoginAty.this, "提示信息", "此手机已注册，请使用密码登录！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                                @Override
                                public void OnCommonDialogClickOk() {
                                }

                                @Override
                                public void OnCommonDialogClickCancel() {
                                    Intent intent = new Intent(VerifyCodeLoginAty.this, LoginAty.class);
                                    intent.putExtra("loginId", loginId);
                                    startActivity(intent);
                                    finish();
                                }
                            }).showAtLocation(VerifyCodeLoginAty.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        } else {
                            UserService.verifycode(loginId, 0);
                        }
                        break;
                    case 2:
                        // The code button is disabled and grayed before FinishRefreshV starts, and
                        // its onPostExecute restores it, so a second countdown cannot be started
                        // from the button meanwhile.
                        verifycode_layout.setEnabled(false);
                        verifycode_layout.setBackgroundResource(R.drawable.gray_shape);
                        new FinishRefreshV().execute();
                        break;
                    case 104:

                        // 高德地图获取地区
                        if (GlobalVarible.currentProvinceList != null && GlobalVarible.currentProvinceList.size() > 0) {
                            // Only the first entry of currentProvinceList is used; a null or empty
                            // list leaves areaid unchanged and does nothing more. The dialog or
                            // registration below happens only when a button_ok tap has set
                            // hasGetAgain; a reply to onResume's request just stores the area.
                            areaid = GlobalVarible.currentProvinceList.get(0).id;

                            // 如果为第二次获取
                            if (hasGetAgain) {
                                // 如果没获取到areaid
                                if (StringUtils.isEmpty(areaid)) {
                                    // An id that is still empty after the retry shows a dialog
                                    // whose cancel callback closes the screen.
                                    new CommonDialog(VerifyCodeLoginAty.this, "提示信息", "请确定您的网络处于连接状态，允许获取定位，并重新开启应用！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                                        @Override
                                        public void OnCommonDialogClickOk() {
                                        }

                                        @Override
                                        public void OnCommonDialogClickCancel() {
                                            finish();
                                        }
                                    }).showAtLocation(VerifyCodeLoginAty.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                } else {
                                    GlobalVarible.VERIFY_CODE = tempVerifyCode;
                                    String nickName = GlobalVarible.USERNICKNAME_PREFIX + loginId;
                                    GlobalVarible.verifycodeRegistered = true;
                                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PASSWORD", tempVerifyCode);
                                    SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PHONE", loginId);

                                    UserService.userRegister(loginId, tempVerifyCode, tempVerifyCode, nickName, areaid, GlobalVarible.inviterPhone, 0);
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void initWidget() {

        linearlayout_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height difference between the root view and this layout is compared with
                // lastHeight, so repeated layout passes with an unchanged difference do nothing.
                int heightDiff = linearlayout_all.getRootView().getHeight() - linearlayout_all.getHeight();
                int[] location = new int[2];
                button_ok.getLocationOnScreen(location);

                if (heightDiff == lastHeight) {
                    return;
                }

                lastHeight = heightDiff;

                int fH = (int) VerifyCodeLoginAty.this.getResources().getDimension(R.dimen.login_height);

                // The threshold is screenHeight / 720 * 100 in integer math: a 1920 px screen
                // gives 1920 / 720 = 2, so 200 px, and a 1280 px screen gives 1, so 100 px. Above
                // it, a negative top margin of login_height pulls the form up; otherwise the
                // margin is reset to 0.
                if (heightDiff > ScreenUtils.getScreenHeight(VerifyCodeLoginAty.this) / 720 * 100) { // 高度差较大时，可能是软键盘弹出
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearlayout_all.getLayoutParams();
                    params.setMargins(0, -fH, 0, 0);
                    linearlayout_all.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearlayout_all.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    linearlayout_all.setLayoutParams(params);
                }
            }
        });

        super.initWidget();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the global login flag is set, each start of this screen jumps to XTMainAty through
        // skipActivity.
        if (GlobalVarible.IS_LOGIN) {
            skipActivity(this, XTMainAty.class);
        }
    }

    public void autoLogin(final String phone, final String psw) {
        // Calls UserService.userLogin with the given phone and password and an empty third
        // argument one second later. The Handler is created on the calling thread, which therefore
        // needs a Looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 执行自动登录及操作
                UserService.userLogin(phone, psw, "");
            }
        }, 1000);
    }

}
