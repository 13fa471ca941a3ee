/*
 * Wraps one registration call: API URL, header parameter and MD5 field, top-level phone, SMS code
 * and userId, plus a nested message body of registration fields. All fields are public and none
 * are checked here.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjRegisBean {

    public String apiUrl;

    public String headerParam;

    public String headerParamMD5;

    /**
     * phone and smsCode at top level sit beside phonenum and checkcode in UpLoadBean. Nothing
     * copies between them, so the caller must fill each one.
     */
    public String phone;

    public String smsCode;

    public String userId;

    public UpLoadBean uploadMessage;


    public static class UpLoadBean {
        public String fullName;
        public String password;
        public String checkcode;
        public String bodyCardNumber;
        public String userId;
        public String phonenum;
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
