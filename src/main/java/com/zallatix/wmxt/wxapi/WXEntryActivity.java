package com.zallatix.wmxt.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zallatix.wmxt.event.WeixinBackEvent;
import com.zallatix.wmxt.model.WeiXinLoginGetUserinfoBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * WeChat's answer to this app's requests (WeChat requires this class name in the app's wxapi
 * package).
 * <ul>
 * <li>Sign-in (SendAuth, sent by LoginActivity): the code is exchanged for the user's openid and
 * profile; openid, nickname and avatar are stored as SP weithird_account / third_account_nickname
 * / third_account_profileicon (read by LoginActivity, BindPhoneActivity's extras and the
 * auto-login), then a WeixinBackEvent is posted on the main thread.</li>
 * <li>Mini program (WXLaunchMiniProgram, payment type 6): the mini program's extMsg, a JSON with
 * the orderId, is stored as SP SP_KEY_WEIXIN_APP_BACK_EXTRA; the paying screen reads it in
 * onResume and queries the order.</li>
 * </ul>
 * App id and secret are placeholders, like the app id in the rest of the code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (RuntimeException e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Context app = getApplicationContext();
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                requestAccessToken(app, ((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MyUtils.showCenterToast(app, "已取消微信登录");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                MyUtils.showCenterToast(app, "微信授权被拒绝");
            } else {
                MyUtils.showCenterToast(app, "微信登录失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            if (resp instanceof WXLaunchMiniProgram.Resp) {
                String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                if (!TextUtils.isEmpty(extMsg)) {
                    SpUtils.putString(app, "SP_KEY_WEIXIN_APP_BACK_EXTRA", extMsg);
                }
            }
        }
        finish();
    }

    /**
     * Step 2 of WeChat sign-in: code → access_token and openid.
     */
    private static void requestAccessToken(final Context app, String code) {
        HttpUrl url = HttpUrl.parse(ACCESS_TOKEN_URL).newBuilder()
                .addQueryParameter("appid", APP_ID)
                .addQueryParameter("secret", APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        get(url, new JsonCallback(app) {
            @Override
            public void onJson(JSONObject json) {
                String openid = json.optString("openid");
                String token = json.optString("access_token");
                if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(token)) {
                    fail(app);
                    return;
                }
                requestUserInfo(app, token, openid);
            }
        });
    }

    /**
     * Step 3: the user's nickname and avatar. The sign-in goes on with the openid even if this
     * request fails.
     */
    private static void requestUserInfo(final Context app, String token, final String openid) {
        HttpUrl url = HttpUrl.parse(USER_INFO_URL).newBuilder()
                .addQueryParameter("access_token", token)
                .addQueryParameter("openid", openid)
                .build();
        get(url, new JsonCallback(app) {
            @Override
            public void onJson(JSONObject json) {
                finishLogin(app, openid, json.optString("nickname"), json.optString("headimgurl"));
            }

            @Override
            public void onError() {
                finishLogin(app, openid, "", "");
            }
        });
    }

    private static void finishLogin(Context app, String openid, String nickname, String headImg) {
        SpUtils.putString(app, "third_account_type", "weixin");
        SpUtils.putString(app, "weithird_account", openid);
        SpUtils.putString(app, "third_account_nickname", nickname);
        SpUtils.putString(app, "third_account_profileicon", headImg);
        WeiXinLoginGetUserinfoBean bean = new WeiXinLoginGetUserinfoBean();
        bean.setOpenid(openid);
        EventBus.getDefault().post(new WeixinBackEvent(bean));
    }

    private static void fail(Context app) {
        MyUtils.showCenterToast(app, "微信登录失败，请稍后重试");
    }

    /**
     * Runs a GET and hands the JSON answer to the callback on the main thread, where the sign-in
     * screen's event handler has to run.
     */
    private static void get(HttpUrl url, final JsonCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                try {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        text = body.string();
                    }
                } catch (IOException e) {
                    text = null;
                } finally {
                    response.close();
                }
                JSONObject json = null;
                if (text != null) {
                    try {
                        json = new JSONObject(text);
                    } catch (JSONException e) {
                        json = null;
                    }
                }
                final JSONObject result = json;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && !result.has("errcode")) {
                            callback.onJson(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }

    /**
     * By default a failed request ends the sign-in with a toast.
     */
    private abstract static class JsonCallback {
        final Context app;

        JsonCallback(Context app) {
            this.app = app;
        }

        abstract void onJson(JSONObject json);

        void onError() {
            fail(app);
        }
    }
}
