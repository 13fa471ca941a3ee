/*
 * Wraps a WeiXinLoginGetUserinfoBean in a public field that the constructor stores as given, null
 * included.
 */
package com.zallatix.wmxt.event;

import com.zallatix.wmxt.model.WeiXinLoginGetUserinfoBean;

/**
 * 接收微信登录成功后返回的bean
 */
public class WeixinBackEvent {

    public WeiXinLoginGetUserinfoBean bean;

    public WeixinBackEvent(WeiXinLoginGetUserinfoBean bean) {
        this.bean = bean;
    }
}
