/*
 * Runs the login screen, with three ways in: phone and password through the injected presenter, QQ
 * through the Tencent SDK, and WeChat through an OAuth request whose result arrives here as a
 * WeixinBackEvent. All three are blocked until the agreement flag isRead is set. QQ user-info
 * callbacks and the agreement-dialog requests are routed through mHandler. The presenter reports
 * back through the LoginContract.View methods, which store the session in SpUtils and finish the
 * screen, or show an error or the phone-binding screen. onCreate must bind views, build listeners
 * and inject the presenter before any click can reach them.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerLoginComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.LoginModule;
import com.zallatix.wmxt.business.mvp.contract.LoginContract;
import com.zallatix.wmxt.business.mvp.present.LoginPresenter;
import com.zallatix.wmxt.event.WeixinBackEvent;
import com.zallatix.wmxt.model.ThirdLoginBean;
import com.zallatix.wmxt.model.UserLoginModel;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.ShareUtil;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.LoginEditText;
import com.zallatix.wmxt.view.ProtocalNewDialog;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing LoginContract.View lets LoginPresenter report results back through LoginSuccess,
 * LoginFailure, thirdloginSuccess, ThreeLoginFailure, weithirdloginSuccess and ysxyResult.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Stays null until initData runs the Dagger injection; every login path and the
     * privacy-agreement fetch go through it.
     */
    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.et_phone)
    LoginEditText etPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;           // 手机号输入的父布局
    @BindView(R.id.et_password)
    LoginEditText etPassword;
    @BindView(R.id.iv_see_or_unsee)
    ImageView ivSeeOrUnsee;                 // 显示密码
    @BindView(R.id.layout_see_or_unsee)
    RelativeLayout layoutSeeOrUnsee;        // 显示密码的这个图标父布局
    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;            // 设置密码整个的父布局
    @BindView(R.id.button_ok)
    Button btnOk;               // 登录按钮

    /**
     * Shows the agreement tick state; the layout_desc click swaps its image together with isRead.
     */
    @BindView(R.id.prototal_read_iv)
    ImageView prototalReadIv;
    @BindView(R.id.layout_desc)
    LinearLayout layoutDesc;

    /**
     * Overlay shown while the soft keyboard is up (see onKeyBoardListener); tapping it hides both
     * the overlay and the keyboard.
     */
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    /**
     * True while the password is masked; the layout_see_or_unsee click flips it along with the eye
     * icon and transformation.
     */
    private boolean isUnsee = true;
    /**
     * Starts false, so the password, QQ and WeChat buttons each show the protocol toast until the
     * user taps layout_desc.
     */
    private boolean isRead = false;
    /**
     * userName and passWord are captured when the password login is sent, so LoginSuccess stores
     * the values that were actually submitted even if the fields change while the request runs.
     */
    private String userName;
    private String passWord;

    /**
     * Used only by the password login path; the QQ and WeChat paths use showDialog and
     * dismissDialog instead.
     */
    private LoadingDialog dialog;
    /**
     * Created anew on every QQ button tap; null before the first tap, which is why loginQQ and
     * updateUserInfo check it.
     */
    private Tencent mTencent;

    private UserInfo mInfo;
    private String openid;
    private String nickname;
    private String headimg;

    /**
     * Static and public; holds the WeChat API built by the latest regToWx call and is null before
     * it.
     */
    public static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and binding before initView, because
        // the listeners attach to the bound views.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        IshowTitle();
        initView();
        // Injection happens here, so mPresenter is ready before any click handler can call it.
        initData();
        onKeyBoardListener();
        // Registration lets a posted WeixinBackEvent reach onEvent; onDestroy unregisters it so
        // the finished activity stops receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 微信登录回调
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(WeixinBackEvent weixinBackEvent) {
        // Type 2 marks a WeChat login to the presenter, where the QQ path passes 1; the answer
        // comes back through weithirdloginSuccess or thirdloginSuccess.
        showDialog("加载中...");
        mPresenter.weithirdLogin(this, weixinBackEvent.bean.getOpenid(), 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
     * 初始化输入监听和加载框
     */
    private void initView() {
        textChangeListener();
        // Cancelable both by back and by an outside tap, so the user can dismiss the wait during
        // password login.
        dialog = new LoadingDialog.Builder(this)
                .setMessage("正在登录..")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    private void initData() {
        // The application-wide NetComponent is the dependency of the login component, and
        // LoginModule receives this activity as the view.
        NetComponent mNetComponent = (BaseApplication.get(this).getNetComponent());
        DaggerLoginComponent.builder()
                .netComponent(mNetComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);

    }

    @OnClick({R.id.tv_register, R.id.button_ok, R.id.iv_qq, R.id.iv_wechat, R.id.tv_forget_psd,
            R.id.layout_see_or_unsee, R.id.tv_desc, R.id.layout_desc, R.id.tv_yinsi, R.id.fl_layout, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:      // 注册
                startActivity(new Intent(this, RegisterActivity.class));
                // Finishing after opening registration keeps the login screen off the back stack.
                finish();
                break;
            case R.id.fl_layout://点击蒙层让键盘隐藏
                flLayout.setVisibility(View.GONE);
                hideSoftKeyboard(this);
                break;
            case R.id.button_ok:        // 登录
                // All three conditions must hold to log in. Otherwise the else branch reports only
                // the first failing check, in the order agreement, phone, password. For example,
                // with the agreement ticked, the phone empty and the password filled, only
                // "请输入手机号" is shown.
                if (isRead && !StringUtils.isEmpty(etPassword.getText().toString()) && !StringUtils.isEmpty(etPhone.getText().toString())) {
                    if (dialog != null) {
                        dialog.show();
                    }
                    final String password = etPassword.getText().toString();
                    // Stored for LoginSuccess, which saves these as user_phone and user_password.
                    userName = etPhone.getText().toString();
                    passWord = password;
                    mPresenter.login(this, etPhone.getText().toString(), password);
                } else {
                    if (!isRead) {
                        ToastUtil.showSimpleToast(this, "", getString(R.string.protocal_tips));
                        return;
                    }
                    if (StringUtils.isEmpty(etPhone.getText().toString())) {
                        ToastUtil.showSimpleToast(this, "", "请输入手机号");
                        return;
                    }
                    if (StringUtils.isEmpty(etPassword.getText().toString())) {
                        ToastUtil.showSimpleToast(this, "", "请输入密码");
                        return;
                    }
                }
                break;
            case R.id.iv_qq:            // QQ登录
                if (!isRead) {
                    ToastUtil.showSimpleToast(this, "", getString(R.string.protocal_tips));
                    return;
                }
                // A new Tencent instance is made per tap before loginQQ, which needs mTencent to
                // be non-null.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                loginQQ();
                break;
            case R.id.iv_wechat:
                if (!isRead) {
                    ToastUtil.showSimpleToast(this, "", getString(R.string.protocal_tips));
                    return;
                }
                regToWx();
                break;
            case R.id.tv_forget_psd:     // 忘记密码
                // 跳转到忘记密码获取短信界面
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.tv_desc:
                // Posts what=200 with a 200 ms delay; mHandler then shows the user agreement
                // dialog. tv_yinsi posts 300 the same way to fetch the privacy agreement.
                mHandler.sendEmptyMessageDelayed(200, 200);
                break;
            case R.id.tv_yinsi:
                mHandler.sendEmptyMessageDelayed(300, 200);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_desc:
                // The image is chosen from the old value before the flip: if isRead was true, the
                // unread icon is shown and isRead becomes false.
                if (isRead) {
                    prototalReadIv.setImageResource(R.mipmap.prototal_unread1);
                } else {
                    prototalReadIv.setImageResource(R.mipmap.prototal_read);
                }
                isRead = !isRead;
                break;
            case R.id.layout_see_or_unsee:
                // A null transformation shows the password as plain text; putting back a
                // PasswordTransformationMethod masks it again.
                if (isUnsee) {          // 如果是看不见
                    ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_see);
                    etPassword.setTransformationMethod(null);
                } else {
                    ivSeeOrUnsee.setImageResource(R.mipmap.psd_et_unsee);
                    etPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
                isUnsee = !isUnsee;
                // Moves the cursor back to the end of the text after the transformation change.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;

        }
    }

    // 点击任意空白处，隐藏键盘
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to use, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 文本变化监听，用来设置一些背景颜色
     */
    private void textChangeListener() {
        // Both watchers call twoETHanlder after every edit, so the button background tracks the
        // state of both fields.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                twoETHanlder();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                twoETHanlder();
                // The eye toggle is shown only while the password field has text.
                if (StringUtils.isEmpty(etPassword.getText().toString())) {
                    layoutSeeOrUnsee.setVisibility(View.GONE);
                } else {
                    layoutSeeOrUnsee.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*
    密码和手机号都输入了才激活确认按钮
     */
    private void twoETHanlder() {
        // Only the background changes; the button stays clickable and onViewClicked checks the
        // fields again.
        if (!StringUtils.isEmpty(etPassword.getText().toString()) && !StringUtils.isEmpty(etPhone.getText().toString())) {
            btnOk.setBackgroundResource(R.drawable.login_btn_shape);
        } else {
            btnOk.setBackgroundResource(R.mipmap.login_ok_cannot_click);
        }
    }

    // QQ登录代码
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            // 从回调数据中取出token和OpenID，再获取用户信息
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };

    public void loginQQ() {
        // 如果session无效，开始登录
        if (mTencent != null) {
            // When a session is already valid it is logged out first, so each tap runs a fresh
            // authorization.
            if (!mTencent.isSessionValid()) {
                // 第二个参数为授权应用权限
                mTencent.login(this, "all", loginListener);
            } else {
                mTencent.logout(this);
                mTencent.login(this, "all", loginListener);
            }
        }
    }

    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            // getString throws JSONException if any key is missing; the catch discards it, leaving
            // the token and open id unset.
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // The token and open id are applied only when all three values are non-empty.
            if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(expires)
                    && !StringUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    private void updateUserInfo() {
        // Requests user info only once a valid session exists; otherwise nothing happens and no
        // message is posted.
        if (mTencent != null && mTencent.isSessionValid()) {
            // Each callback posts to mHandler with what 0 (success, carrying the response), 1
            // (error) or 2 (cancel), so the result is handled on the thread that owns mHandler.
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                    Message msg = new Message();
                    msg.obj = "把手机时间改成获取网络时间";
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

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
            };
            // UserInfo is built from the token that initOpenidAndToken just set on mTencent.
            mInfo = new UserInfo(this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);
        }
    }

    /**
     * Created during construction on the activity's thread, so handleMessage runs there. It serves
     * both the QQ user-info results (0, 1, 2) and the delayed agreement requests (200, 300) posted
     * by onViewClicked.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // The cast assumes the SDK response is a JSONObject; without a nickname key
                // nothing further happens.
                JSONObject response = (JSONObject) msg.obj;
                if (response.has("nickname")) {
                    try {
                        Log.i("qq", "登录成功" + "\n" + "用户id:" + mTencent.getOpenId() + "\n" +
                                "昵称:" + response.getString("nickname") + "\n" +
                                "头像地址:" + response.get("figureurl_qq_1"));
                        // 将第三方类型和ID保存
                        SpUtils.putString(LoginActivity.this, "third_account_type", "qq");
                        // The open id, nickname and icon URL are saved before thirdLogin so
                        // ThreeLoginFailure can read them back to prefill BindPhoneActivity.
                        // figureurl_qq_1 is only logged, and figureurl_qq_2 is the one stored.
                        SpUtils.putString(LoginActivity.this, "third_account", mTencent.getOpenId());
                        SpUtils.putString(LoginActivity.this, "third_account_nickname", response.getString("nickname"));
                        SpUtils.putString(LoginActivity.this, "third_account_profileicon", response.get("figureurl_qq_2").toString());

                        showDialog("加载中...");
                        // Type 1 marks a QQ login to the presenter.
                        mPresenter.thirdLogin(LoginActivity.this, mTencent.getOpenId(), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else if (msg.what == 1) {
                // Error (1) and cancel (2) outcomes are only logged; no message is shown to the
                // user.
                Log.i("----", msg + "");
            } else if (msg.what == 2) {
                Log.i("----", msg + "");
            } else if (msg.what == 200) {
                // Dialog type 5 shows the user agreement text; both button callbacks are empty, so
                // closing is left to the dialog itself.
                new ProtocalNewDialog(LoginActivity.this, 5, getResources().getString(R.string.user_agreement), new ProtocalNewDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickCancel() {

                    }

                    @Override
                    public void OnCommonDialogClickOk() {

                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } else if (msg.what == 300) {
                //开一个子线程得到隐私协议
                new Thread(() -> {
                    // The fetch runs on a new thread; its result comes back through ysxyResult.
                    mPresenter.getYsxyInfo(LoginActivity.this, "zhxtAgreementShow");
                }).start();
            }
        }
    };

    /**
     * Shared base for QQ login callbacks: onComplete filters out null or empty JSON results and
     * then calls the doComplete hook, while errors and cancels are only logged.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                Log.i("qq", "登录失败");
                return;
            }
            // A non-JSONObject response would throw ClassCastException here, and the null check on
            // the next line cannot catch that.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Log.i("qq", "登录失败");
                return;
            }
            Log.i("qq", "QQ登录成功");
            doComplete((JSONObject) response);
        }

        /**
         * Empty hook; loginListener overrides it to store the token and load user info.
         */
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
     * 微信登录
     */
    private void regToWx() {
        // The API object is rebuilt and registered with the same app id on every WeChat tap.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        api.registerApp("YOUR_WECHAT_APP_ID");

        // Without WeChat installed, only a toast is shown and no request is sent.
        if (api != null && ShareUtil.isWeChatAppInstalled(this, api)) {
            getCode();
        } else {
            MyUtils.showCenterToast(this, "用户未安装微信");
        }
    }

    /**
     * 第一步:获取code
     */
    private void getCode() {
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for profile access, and the state value is echoed back unchanged in
        // the OAuth response.
        req.scope = "snsapi_userinfo";
        req.state = "wmxt_wx_login";
        api.sendReq(req);
    }


    @Override
    public void LoginSuccess(UserLoginModel loginModel) {
        // Success is handled by closing the loading dialog, storing the session fields and the
        // phone and password captured at click time, then finishing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        SpUtils.putString(this, "user_token", loginModel.getAccessToken());
        SpUtils.putString(this, "user_id", loginModel.getUserId());
        SpUtils.putString(this, "user_areaid", loginModel.getAreaid());
        SpUtils.putString(this, "user_name", loginModel.getNickname());
        SpUtils.putString(this, "user_phone", userName);
        SpUtils.putString(this, "user_password", passWord);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either condition forwards the result to the Tencent SDK, which delivers it to
        // loginListener; other results only go to the superclass.
        if (requestCode == 11101 || resultCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void thirdloginSuccess(ThirdLoginBean bean) {
        dismissDialog();
        // The token comes from getTokenId and the user fields from getLoginResp; the stored
        // password is blank because no password was entered.
        SpUtils.putString(this, "user_token", bean.getTokenId());
        SpUtils.putString(this, "user_id", bean.getLoginResp().getUserId());
        SpUtils.putString(this, "user_areaid", bean.getLoginResp().getAreaId());
        SpUtils.putString(this, "user_phone", bean.getLoginResp().getRegPhone());
        SpUtils.putString(this, "user_name", bean.getLoginResp().getNickname());
        SpUtils.putString(this, "user_password", "");
        finish();
    }

    @Override
    public void LoginFailure(String message) {
        // Clearing user_phone and user_password removes any previously saved password-login
        // credentials.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        MyUtils.showCenterToast(this, message);
        SpUtils.putString(this, "user_phone", "");
        SpUtils.putString(this, "user_password", "");
    }

    @Override
    public void LoginEnoughFailure() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A confirmation dialog that offers a way to ForgetPsdActivity is shown instead of a
        // toast.
        CommonDialog dialog2 = new CommonDialog(LoginActivity.this, "提示信息", "忘记密码？是否前往找回密码？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
            @Override
            public void OnCommonDialogClickCancel() {
                startActivity(new Intent(LoginActivity.this, ForgetPsdActivity.class));
            }

            @Override
            public void OnCommonDialogClickOk() {

            }
        });
        dialog2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void ThreeLoginFailure(String errorMsg, int code, int type) {
        dismissDialog();
        // Code 1516 opens BindPhoneActivity with the QQ account data saved by mHandler and type 1,
        // and clears weithird_account first. Any other code only shows errorMsg.
        if (code == 1516) {
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("areaId", "429004");
            intent.putExtra("nickname", SpUtils.getString(this, "third_account_nickname"));
            intent.putExtra("profileIcon", SpUtils.getString(this, "third_account_profileicon"));
            intent.putExtra("thirdAccount", SpUtils.getString(this, "third_account"));
            intent.putExtra("type", 1);
            // Clearing the WeChat key leaves only the QQ account stored for the binding step.
            SpUtils.putString(this, "weithird_account", "");
            startActivity(intent);
        } else {
            MyUtils.showCenterToast(LoginActivity.this, errorMsg);
        }
    }

    @Override
    public void weithirdloginSuccess(String errorMsg, int code, int type) {
        dismissDialog();
        // Same handling as ThreeLoginFailure, but for WeChat: the account comes from
        // weithird_account, type is 2, and third_account is cleared. Nickname and icon are read
        // from the third_account_ keys, which only the QQ path writes in this class.
        if (code == 1516) {
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("areaId", "429004");
            intent.putExtra("nickname", SpUtils.getString(this, "third_account_nickname"));
            intent.putExtra("profileIcon", SpUtils.getString(this, "third_account_profileicon"));
            intent.putExtra("thirdAccount", SpUtils.getString(this, "weithird_account"));
            intent.putExtra("type", 2);
            SpUtils.putString(this, "third_account", "");
            startActivity(intent);
        } else {
            MyUtils.showCenterToast(this, errorMsg);
        }
    }

    @Override
    public void ysxyResult(String msg) {
        // Matches the exact strings: {"isShow":0} opens dialog type 4 and {"isShow":1} opens type
        // 6, both with the privacy text. Any other string, including the same JSON with spaces,
        // shows nothing.
        if ("{\"isShow\":0}".equals(msg)) {
            new ProtocalNewDialog(LoginActivity.this, 4, getResources().getString(R.string.privacy_agreement), new ProtocalNewDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {

                }

                @Override
                public void OnCommonDialogClickOk() {

                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else if ("{\"isShow\":1}".equals(msg)) {
            new ProtocalNewDialog(LoginActivity.this, 6, getResources().getString(R.string.privacy_agreement), new ProtocalNewDialog.CommonDialogClickListener() {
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
     * 键盘监听
     */
    private void onKeyBoardListener() {
        // The overlay follows the keyboard's visibility; together with the fl_layout click it lets
        // a tap outside the fields close the keyboard.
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

    private void checkPermissions(String... permissions) {
        //判断当前系统的SDK版本是否不低于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (MyPermissionCheck.checkPermission(this, permissions)) {
                // Permissions are requested only when MyPermissionCheck.checkPermission returns
                // true for the given list.
                MyPermissionCheck.toRequestPermis(this, null, permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
