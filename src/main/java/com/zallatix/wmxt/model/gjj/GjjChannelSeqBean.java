/*
 * Wraps one remote call: API URL, header parameter and its MD5 field, and a nested message body.
 * Top-level userId and UploadBean.userId are independent fields, so each must be set on its own.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjChannelSeqBean {
    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;
    public String userId;
    public UploadBean uploadMessage;



    public static class UploadBean {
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
