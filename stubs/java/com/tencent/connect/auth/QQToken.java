/* Stand-in for the QQ open SDK (sign-in/share service; not rebuilt): the session a Tencent object hands to UserInfo. */
package com.tencent.connect.auth;

import org.json.JSONObject;

public class QQToken {

    private final String appId;
    private final String openId;
    private final String accessToken;
    private final JSONObject profile;

    /** Made by Tencent.getQQToken; profile is the test-set answer for UserInfo, or null. */
    public QQToken(String appId, String openId, String accessToken, JSONObject profile) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
        this.profile = profile;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** The profile UserInfo reports, or null when no test set one. */
    public JSONObject getProfile() {
        return profile;
    }
}
