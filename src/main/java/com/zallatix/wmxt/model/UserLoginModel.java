/*
 * Holds five strings (accessToken, userId, appUserId, areaid and nickname) with no logic linking
 * them. userId and appUserId are independent fields; nothing here derives one from the other, so
 * each must be set on its own.
 */
package com.zallatix.wmxt.model;

public class UserLoginModel {
    private String accessToken;
    private String userId;
    private String appUserId;
    private String areaid;
    private String nickname;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
