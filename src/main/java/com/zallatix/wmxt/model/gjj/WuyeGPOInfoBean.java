/*
 * Bundles request data as public fields: two top-level strings plus apiUrl and headerParamMD5, and
 * a nested UploadBean of text values. No methods exist, so callers set and read fields directly
 * and unset ones stay null.
 */
package com.zallatix.wmxt.model.gjj;

public class WuyeGPOInfoBean {

    public UploadBean uploadMessage;
    public String headerParam;
    /**
     * Static nested, so it can be created on its own; its fields are declared between the outer
     * fields, but their position does not change the outer class's members.
     */
    public static class UploadBean {
        public String appToken;
        public String clientIp;
        public String deviceToken;
        public String appkey;
        public String channel;
        public String centerId;
        public String drawreasoncode1;
        public String channelSeq;
        public String userId;
        public String deviceType;
        public String appid;
        public String currenVersion;
        public String usertype;
        public String drawreason;
        public String buzType;
    }

    public String apiUrl;
    public String headerParamMD5;
}
