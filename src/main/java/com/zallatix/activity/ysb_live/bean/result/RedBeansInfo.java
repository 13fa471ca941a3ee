/*
 * A serializable reply holder whose one useful value sits three levels down, at
 * getResp().getUserInfo().getSpaceId(). resp and userInfo each read null until set, so every step
 * of that chain needs its own null check.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;

/**
 * Reply of xiantao/getUserInfo: code 20000 means success; resp.userInfo.spaceId is the user's
 * own space.
 */
public class RedBeansInfo implements Serializable {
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
             * Held as text, so any leading zeros or non-digit characters in the id survive
             * unchanged.
             */
            private String spaceId;

            public String getSpaceId() {
                return spaceId;
            }

            public void setSpaceId(String spaceId) {
                this.spaceId = spaceId;
            }
        }
    }
}
