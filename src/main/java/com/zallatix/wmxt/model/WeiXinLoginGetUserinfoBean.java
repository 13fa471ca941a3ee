/*
 * Holds one openid string behind a plain getter and setter.
 */
package com.zallatix.wmxt.model;

public class WeiXinLoginGetUserinfoBean {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
