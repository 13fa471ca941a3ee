/* Stand-in for the QQ open SDK (sign-in/share service; not rebuilt): lets the app's calls run and answers "QQ is not installed": login and share report onError, no session is ever opened by the SDK itself. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    /** What login hands to onComplete, and the profile UserInfo then reports; null = not installed. */
    private static JSONObject signInAnswer;
    private static JSONObject profileAnswer;

    private final String appId;
    private String accessToken;
    private String expiresIn;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /**
     * For tests only: makes login answer onComplete(signIn) (e.g. access_token, expires_in,
     * openid) and UserInfo.getUserInfo answer onComplete(profile). Null restores "not installed".
     */
    public static void setSignInAnswer(JSONObject signIn, JSONObject profile) {
        signInAnswer = signIn;
        profileAnswer = profile;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** True once the app has set both an access token and an openid. */
    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject answer = signInAnswer;
        main().post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onComplete(answer);
                } else {
                    listener.onError(notInstalled());
                }
            }
        });
    }

    public void logout(Context context) {
        accessToken = null;
        expiresIn = null;
        openId = null;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken, profileAnswer);
    }

    /** Sharing always reports that QQ is not installed. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(notInstalled());
                }
            }
        });
    }

    /** No QQ activity ever returns a result here: nothing is handed on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    static UiError notInstalled() {
        return new UiError(-1, "QQ is not installed", "no QQ client on this device");
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
