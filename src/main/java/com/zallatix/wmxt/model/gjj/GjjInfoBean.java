/*
 * Wraps one remote call: an API URL, header parameter and MD5 field, and a nested message body
 * that carries the account number. The top-level userId is not copied into UploadBean.userId, so
 * the caller sets both.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjInfoBean {
    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;
    public String userId;
    public UploadBean uploadMessage;



    public static class UploadBean {
        public String userId;//用户编号用户编号必填
        public String accnum; // 公积金账号
        public String usertype;//用户类型1-11
        public String centerId;//中心编号
        public String deviceType;//设备类型
        public String deviceToken;//设备令牌
        public String currenVersion;//当前版本
        public String channel;//渠道
        public String appid;//应用编号
        public String appkey;//应用键
        public String appToken;//应用令牌
        public String clientIp;//用户端IP
        public String buzType;//业务类型
    }
}
