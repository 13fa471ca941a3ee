/*
 * Wraps one remote call: an API URL, a header parameter string and its separate MD5 field, plus a
 * nested UploadBean holding the message body. All fields are public, and none are filled or
 * checked here.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjBankListBean {
    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;
    public UploadBean uploadMessage;



    public static class UploadBean {
        public String flag;
        public String userId;
        public String usertype;
        public String centerId;
        public String deviceType;
        public String deviceToken;
        public String currenVersion;
        public String channel;
        public String appid;
        public String appkey;
        public String appToken;
        public String clientIp;
        public String buzType;
    }
}
