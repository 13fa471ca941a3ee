/*
 * Groups request values as public fields with no methods: three top-level strings and a nested
 * UploadBean of text values. Callers assign and read the fields directly, and nothing fills in
 * defaults, so any field left unset stays null.
 */
package com.zallatix.wmxt.model.gjj;

public class UploadGLoginBean {

    public String headerParam;
    public String apiUrl;
    public String headerParamMD5;
    public UploadBean uploadMessage;
    /**
     * Static nested class, so it is built with new UploadGLoginBean.UploadBean() and needs no
     * outer instance; the outer uploadMessage stays null until assigned.
     */
    public static class UploadBean {

        public String deviceType;
        public String buzType;
        public String appid;
        public String dlfs;
        public String channel;
        public String appkey;
        public String accnum;
        public String clientIp;
        public String pwd;
        public String centerId;
        public String usertype;
        public String appToken;
        public String currenVersion;
        public String deviceToken;
        public String userId;
        public String certinum;
    }
}
