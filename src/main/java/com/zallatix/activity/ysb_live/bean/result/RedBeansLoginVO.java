/*
 * Same shape as RedBeansInfo: code and msg give the outcome, and the value of interest is reached
 * through getResp().getUserInfo().getUserToken(). Both resp and userInfo read null until their
 * setters run, so each step needs a null check before the token is read.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;

/**
 * Reply of the live platform login: code 20000 means success; resp.userInfo.userToken is the
 * token of the later calls.
 */
public class RedBeansLoginVO implements Serializable {
    private int code;
    private String msg;
    private RespBean resp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RespBean getResp() {
        return resp;
    }

    public void setResp(RespBean resp) {
        this.resp = resp;
    }

    public static class RespBean implements Serializable {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean implements Serializable {
            /**
             * The whole token is one opaque string; nothing here splits, checks or expires it.
             */
            private String userToken;

            public String getUserToken() {
                return userToken;
            }

            public void setUserToken(String userToken) {
                this.userToken = userToken;
            }
        }
    }
}
