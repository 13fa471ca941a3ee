/* Stand-in for the QQ open SDK (sign-in/share service; not rebuilt): the profile request; answers onError unless a test set a sign-in answer on Tencent. */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject profile = token == null || token.getOpenId() == null || token.getAccessToken() == null
                ? null : token.getProfile();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    listener.onComplete(profile);
                } else {
                    listener.onError(new UiError(-1, "not signed in to QQ", "no QQ session"));
                }
            }
        });
    }
}
