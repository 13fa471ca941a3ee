package com.zallatix.wmxt.model.gjj;

public class BaseRequestBean {
    public int type = 0; // 登录类型,其他操作不用填写
    public String userid;// 混合身份证和用户名
    /**
     * Unset coordinates default to 0.0, which cannot be told apart from a real zero reading.
     */
    public double latitude;// 纬度
    public double longitude;// 经度
}
