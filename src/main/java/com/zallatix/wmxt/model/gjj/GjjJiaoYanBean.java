/*
 * Wraps one remote call with API URL, header parameter and MD5 field, top-level userId, and a
 * nested message body. The body's userId is a separate field from the top-level one.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjJiaoYanBean {
    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;
    public UploadBean uploadMessage;
    public String userId;


    public static class UploadBean {
        public String userId;
        /**
         * Its note requires this to match the account query's step serial, so that query must run
         * before this request is built.
         */
        public String stepseqno;//账户查询步骤流水流号  参数一致
        public String usertype;
        public String centerId;
        public String deviceType;//1
        public String deviceToken;
        public String currenVersion;
        public String channel;//001
        public String appid;
        public String appkey;
        public String appToken;
        public String clientIp;
        public String buzType;
        public String accnum;
    }
}
