/*
 * Drives the login screen: phone and password login, a visitor login with fixed default
 * credentials, SMS verification-code requests with a countdown, and third-party login through the
 * QQ and WeChat SDKs. Clicks reach widgetClick, which validates input, saves the entered account
 * to preferences and passes the request to UserService. Replies are handled by the mCallBack and
 * mCallBack1 handlers set up in initData. For QQ, the SDK result flows from loginListener into
 * initOpenidAndToken and updateUserInfo, whose profile reply is posted to mHandler, copied into
 * GlobalVarible and passed to checkSocialAccount. The isFinish flag, set in onDestroy, keeps the
 * countdown task from touching views after the screen is gone.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseCheckSocialAccountBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ShareUtil;
import com.zallatix.util.StatusBarUtil;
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
import org.sytalor.utils.StringUtils;

/**
 * 类描述：登录界面
 */
public class LoginAty extends NRBBaseAty {

    @BindView(click = true, id = R.id.imageview_title_left)
    public ImageView imageview_title_left;
    @BindView(click = true, id = R.id.textview_forget)
    public TextView textview_forget;//忘记密码
    @BindView(click = true, id = R.id.textview_regedit)
    public TextView textview_regedit;//注册
    @BindView(click = true, id = R.id.textview_visitor)
    public TextView textview_visitor;//游客登录
    @BindView(click = true, id = R.id.button_ok)
    public Button button_ok;//登录
    @BindView(id = R.id.edittext_phone)
    public EditText edittext_phone;//账号
    @BindView(id = R.id.edittext_password)
    public EditText edittext_password;//密码
    @BindView(id = R.id.linearlayout_all)
    public LinearLayout linearlayout_all;//整个布局
    public String password = "";//密码
    /**
     * Filled from the launching Intent in onCreate, and null when that extra is absent;
     * overwritten from the phone field on login or code request; initWidget uses it to prefill the
     * phone field.
     */
    public String loginId = "";//登录ID
    public int lastHeight = 0;
    @BindView(id = R.id.title_layout)
    public RelativeLayout title_layout;
    @BindView(click = true, id = R.id.iv_wechat)
    public ImageView iv_wechat;//微信
    @BindView(click = true, id = R.id.iv_qq)
    public ImageView iv_qq;//qq
    /**
     * Made visible, together with line_verifycode, when mCallBack receives code 324.
     */
    @BindView(id = R.id.LinearLayout_verifycode)
    public LinearLayout LinearLayout_verifycode;
    @BindView(id = R.id.line_verifycode)
    public View line_verifycode;

    /**
     * Disabled and grayed while the countdown runs, and re-enabled by
     * FinishRefreshV.onPostExecute.
     */
    @BindView(click = true, id = R.id.verifycode_layout)
    public LinearLayout verifycode_layout;
    @BindView(id = R.id.edittext_verifycode)
    public EditText edittext_verifycode;//验证码
    public boolean isFinish;

    /**
     * During the countdown veryfycode_tv1 shows the remaining seconds and veryfycode_tv2 is
     * visible; both are reset when it ends.
     */
    @BindView(id = R.id.veryfycode_tv1)
    public TextView veryfycode_tv1;
    @BindView(id = R.id.veryfycode_tv2)
    public TextView veryfycode_tv2;

    @BindView(click = true, id = R.id.iv_sina)
    public ImageView iv_sina;
    @BindView(click = true, id = R.id.tv_desc)
    public TextView tv_desc;

    /**
     * Static and replaced on every regToWx call, so the most recent instance is the one shared.
     */
    public static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All base-class options and loginId are set before super.onCreate is invoked.
        StatusBarUtil.setStatusBarColor(LoginAty.this, R.color.statusbar_color);
        setActivityActionMode(ActionBarMode.NOTITLE);
        setRootViewResId(R.layout.aty_login);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setCheckAuthInfoFlag(false);
        setIsSwip(false);
        loginId = getIntent().getStringExtra("loginId");
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so a running FinishRefreshV sees it: its loop stops at the
        // next check, and its progress and post-execute callbacks return without touching views.
        isFinish = true;
        super.onDestroy();
    }
    /**
     * 点击事件
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.button_ok:// 登录
                GlobalVarible.IS_AUTO_LOGIN = false;//登录成功不用自动登录
                loginId = edittext_phone.getText().toString();
                password = edittext_password.getText().toString();
                // The code field is read even when its row is hidden, so an empty string is sent
                // when no code was entered.
                tempVerifyCode = edittext_verifycode.getText().toString();
                // Phone is checked before password, so with both empty only the phone prompt
                // appears; nothing is saved or sent until both are non-empty.
                if (StringUtils.isEmpty(loginId)) {
                    toast("请输入手机号！");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    toast("请输入密码！");
                    return;
                }
                showProgress();
                // The credentials are stored before the request is sent, so they are kept even if
                // the login then fails.
                SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PASSWORD", password);//存入密码
                SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PHONE", loginId);//存入账号
                UserService.userLogin(loginId, password, tempVerifyCode);
                break;

            case R.id.iv_qq:
                // A new Tencent instance replaces mTencent on every click; loginQQ relies on it
                // being set here first.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                GlobalVarible.IS_AUTO_LOGIN = false;//不用自动登录
                loginQQ();
                break;
            case R.id.iv_sina:
                toast("升级维护中......");
                break;

            case R.id.iv_wechat:
                GlobalVarible.IS_AUTO_LOGIN = false;//不用自动登录
                regToWx();
                break;

            case R.id.textview_forget:
                showActivity(this, ForgetPWAty.class);
                break;
            case R.id.textview_regedit:
                showActivity(this, RegisterAty.class);
                break;
            case R.id.textview_visitor:
                // Visitor login uses the fixed StaticVarible credentials, stores them like a
                // normal login and sends an empty verification code.
                showProgress();
                SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PASSWORD", StaticVarible.defaultPassword);//存入密码
                SPUtils.put(AppContext.mApplication, "SP_KEY_USER_PHONE", StaticVarible.defaultPhone);//存入账号
                GlobalVarible.IS_AUTO_LOGIN = false;//登录成功不用自动登录
                UserService.userLogin(StaticVarible.defaultPhone, StaticVarible.defaultPassword, "");
                break;
            case R.id.tv_desc://用户使用协议
                Intent intent = new Intent(this, WebviewAty.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", "https://www.sample-app.example/agreement.html");
                startActivity(intent);
                break;

            // Only the phone is needed to request a code; the countdown does not start here but
            // when mCallBack later receives code 2.
            case R.id.verifycode_layout:
                loginId = edittext_phone.getText().toString();
                if (StringUtils.isEmpty(loginId)) {
                    toast("手机不能为空！");
                    return;
                }
                UserService.verifycode(loginId, 1);
                break;
        }
    }

    /**
     * QQ相关
     */
    private Tencent mTencent;
    private UserInfo mInfo;
    private MyProgressDialog mProgressDialog;

    /**
     * Shared by loginQQ and onActivityResult. BaseUiListener.onComplete filters out null and empty
     * replies first, so doComplete only sees a non-empty JSON result.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };

    @SuppressWarnings("deprecation")
    public void loginQQ() {
        // An existing valid session is logged out first, so every click goes through a fresh QQ
        // authorization instead of reusing the old token.
        if (!mTencent.isSessionValid()) {
            // 获取登录许可
            mTencent.login(this, "all", loginListener);
        } else {
            mTencent.logout(this);
            // 获取登录许可
            mTencent.login(this, "all", loginListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK result is forwarded to loginListener when the request or result code matches;
        // every result, matched or not, still reaches the base class.
        if (requestCode == 11101 || resultCode == 10102) {
            // 获取登录许可
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onComplete rejects a null or empty JSON reply and passes anything else to doComplete, which
     * subclasses override; errors and cancellation are only logged, and no message is shown to the
     * user.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                Log.i("qq", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse != null && jsonResponse.length() == 0) {
                Log.i("qq", "登录失败");
                return;
            }
            Log.i("qq", "QQ登录成功");
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            Log.i("qq", "onError: " + e.errorDetail);
        }

        @Override
        public void onCancel() {
            Log.i("qq", "onCancel: ");
        }
    }

    /**
     * Copies the access token, its expiry and the openid from the login reply into mTencent, but
     * only when all three are non-empty; if a key is missing, getString throws and the catch
     * leaves the session unchanged.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(expires)
                    && !StringUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs only with a valid session, so nothing further happens when initOpenidAndToken set no
     * token. The listener does no UI work itself: each outcome becomes a Message for mHandler,
     * where what 0 carries the JSON reply, 1 an error text and 2 a cancel text.
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(final Object response) {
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

                @Override
                public void onError(UiError e) {
                    Message msg = new Message();
                    msg.obj = "把手机时间改成获取网络时间";
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

            };
            // UserInfo is built from mTencent's current token, so initOpenidAndToken must have run
            // first.
            mInfo = new UserInfo(this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);

        }
    }

    /**
     * Created while the activity is constructed, so messages posted by the SDK listener are
     * handled on that thread's looper. Only what 0 with a nickname key leads anywhere; codes 1 and
     * 2 are just logged.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response = (JSONObject) msg.obj;
                if (response.has("nickname")) {
                    try {
                        Log.i("qq", "登录成功" + "\n用户id:" + mTencent.getOpenId() + "\n昵称:" + response.getString("nickname")
                                + "\n头像地址:" + response.get("figureurl_qq_1"));

                        // The profile is kept in GlobalVarible because mCallBack1, which handles
                        // the checkSocialAccount reply, reads the account type, openid, nickname
                        // and avatar from there. The stored avatar is taken from figureurl_qq_2.
                        GlobalVarible.type = "qq";
                        GlobalVarible.thirdAccount = mTencent.getOpenId();
                        GlobalVarible.nickname = response.getString("nickname");
                        GlobalVarible.profileicon = response.get("figureurl_qq_2").toString();
                        UserService.checkSocialAccount(mTencent.getOpenId(), "qq");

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
     * The auth request is sent only when the WeChat app is found installed; otherwise a toast is
     * shown and nothing is sent.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(LoginAty.this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api != null && ShareUtil.isWeChatAppInstalled(this, api)) {
            getCode();
        } else {
            toast("用户未安装微信");
        }
    }

    private void getCode() {
        // Asks WeChat for an authorization code with the snsapi_userinfo scope; the state string
        // travels with the request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wmxt_wx_login";
        api.sendReq(req);
    }

    @Override
    public void initData() {
        super.initData();
        // Maps integer codes to actions: 2 disables and grays the code button and starts the
        // countdown; 324 reveals the verification-code row and its divider; 404 dismisses the
        // progress dialog; any other code is ignored.
        mCallBack = new HanderCallBack() {
            @SuppressLint("NewApi")
            @Override
            public void onReciveMessage(int what) {
                switch (what) {
                    case 2:
                        verifycode_layout.setEnabled(false);
                        verifycode_layout.setBackgroundResource(R.drawable.gray_shape);
                        // A new task starts for each code request. The button stays disabled until
                        // that task's onPostExecute, and a disabled view gets no clicks, so a
                        // second countdown cannot start in the meantime.
                        new FinishRefreshV().execute();
                        break;
                    case 324:
                        LinearLayout_verifycode.setVisibility(View.VISIBLE);
                        line_verifycode.setVisibility(View.VISIBLE);
                        break;
                    case 404:
                        cancelProgress();
                        break;
                    default:
                        break;
                }
            }
        };

        // Handles code 512, the checkSocialAccount reply. A result equal to "000000" sends the
        // user to BindPhoneAty with the third-party profile from GlobalVarible. Any other result
        // with a tokenid and userInfo stores the third-party account, its type and the login
        // through AppInit.storeLoginInfo. A reply lacking either of those also goes to
        // BindPhoneAty.
        mCallBack1 = new HanderCallBack1() {
            @Override
            public void onReciveMessage(Message msg) {
                if (msg.what == 512) {
                    ResponseCheckSocialAccountBean bean = (ResponseCheckSocialAccountBean) msg.obj;
                    if ("000000".equals(bean.data.result)) {
                        Intent intent = new Intent(LoginAty.this, BindPhoneAty.class);
                        intent.putExtra("type", GlobalVarible.type);
                        intent.putExtra("thirdAccount", GlobalVarible.thirdAccount);
                        intent.putExtra("nickname", GlobalVarible.nickname);
                        intent.putExtra("profileicon", GlobalVarible.profileicon);
                        startActivity(intent);
                    } else {

                        if (!StringUtils.isEmpty(bean.data.tokenid) && bean.data.userInfo != null) {

                            SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT", GlobalVarible.thirdAccount);
                            SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT_TYPE", GlobalVarible.type);
                            AppInit.storeLoginInfo(bean.data.userid, bean.data.tokenid, bean.data.userInfo.usertype, bean.data.userInfo.usagetype);
                        } else {
                            Intent intent = new Intent(LoginAty.this, BindPhoneAty.class);
                            intent.putExtra("type", GlobalVarible.type);
                            intent.putExtra("thirdAccount", GlobalVarible.thirdAccount);
                            intent.putExtra("nickname", GlobalVarible.nickname);
                            intent.putExtra("profileicon", GlobalVarible.profileicon);
                            startActivity(intent);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void initWidget() {
        // When a loginId was passed in, the title bar is shown, the phone field is prefilled and
        // focus moves to the password. Otherwise the bar is made INVISIBLE rather than GONE, so
        // its space stays in the layout.
        if (!StringUtils.isEmpty(loginId)) {
            title_layout.setVisibility(View.VISIBLE);
            edittext_phone.setText(loginId);
            edittext_password.requestFocus();//请求焦点
        } else
            title_layout.setVisibility(View.INVISIBLE);
        super.initWidget();
    }
    @Override
    protected void onStart() {
        super.onStart();
        //如果已经登录就直接跳转到首页
        if (GlobalVarible.IS_LOGIN)
            skipActivity(this, XTMainAty.class);
    }

    /**
     * Sends the login 1000 ms later with an empty verification code, through a Handler bound to
     * the calling thread's looper.
     */
    public void autoLogin(final String phone, final String password) {
        Handler hand = new Handler();
        hand.postDelayed(new Runnable() {//延迟1秒后执行
            @Override
            public void run() {
                // 自动登录
                UserService.userLogin(phone, password, "");
            }
        }, 1000);
    }

    /**
     * Last text read from the code field; it is sent with each phone login.
     */
    public String tempVerifyCode = "";
    private class FinishRefreshV extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Counts down once per second from 60 and publishes each new value, stopping at 1: the
            // UI shows 59s, 58s, down to 1s, 59 updates in all, and then onPostExecute resets the
            // button. isFinish is checked before each sleep, so the loop ends within about a
            // second of onDestroy; any exception, such as an interrupt, also ends it.
            int time = 60;
            while (time > 1) {
                try {
                    if (isFinish)
                        break;
                    Thread.sleep(1 * 1000);
                    time--;
                    publishProgress("" + time);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        @SuppressLint("NewApi")
        protected void onPostExecute(String result) {
            // Once the screen is destroyed, the views are left untouched.
            if (isFinish)
                return;
            verifycode_layout.setEnabled(true);
            verifycode_layout.setBackground(getResources().getDrawable(R.drawable.new_button_shape));
            veryfycode_tv1.setText(getResources().getString(R.string.button_verifycode));
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.layout_color));
            veryfycode_tv2.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (isFinish)
                return;
            // values[0] is the remaining seconds as text; for example "59" is shown as "59s".
            veryfycode_tv1.setText(values[0] + "s");
            veryfycode_tv1.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
            veryfycode_tv2.setVisibility(View.VISIBLE);
        }
    }
}
