package com.zallatix.wmxt.model.gjj;

public class GjjZuFangBean {

    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;
    public UploadBean uploadMessage;


    /**
     * Carries the common fields plus applicant name, id type and id number only. There is no
     * account number or draw reason.
     */
    public static class UploadBean {
        public String userId;// 用户编号
        public String usertype;// 用户类型
        public String centerId;// 中心编号
        public String deviceType;// 设备类型
        public String deviceToken;// 设备令牌
        public String currenVersion;// 当前版本
        public String channel;// 渠道
        public String appid;// 应用编号
        public String appkey;// 应用键
        public String appToken;// 应用令牌
        public String clientIp;// 用户端IP
        public String buzType;// 业务类型
        public String xingming;// 申请人姓名（个人）
        public String zjlx;// 证件类型代码
        public String zjhm;// 申请人证件号码（个人）
    }
}
