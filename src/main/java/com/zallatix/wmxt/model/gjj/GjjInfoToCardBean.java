/*
 * Wraps one remote call with API URL, header parameter and MD5 field, top-level phone and userId,
 * and a nested message body. Both classes override toString for readable output, and neither
 * method changes any field.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjInfoToCardBean {

    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;

    public String phone;
    public String userId;

    public UploadBean uploadMessage;

    /**
     * Prints apiUrl, headerParam, headerParamMD5 and uploadMessage but leaves out phone and
     * userId. uploadMessage is rendered through its own toString, or as the text null when unset.
     */
    @Override
    public String toString() {
        return "GjjInfoToCardBean{" +
                "apiUrl='" + apiUrl + '\'' +
                ", headerParam='" + headerParam + '\'' +
                ", headerParamMD5='" + headerParamMD5 + '\'' +
                ", uploadMessage=" + uploadMessage +
                '}';
    }

    public static class UploadBean {
        public String centerId;//中心编号
        public String userId;//用户编号
        public String usertype;//用户类型1-11
        public String deviceType;//设备类型
        public String deviceToken;//设备令牌
        public String currenVersion;//当前版本
        public String channel;//渠道
        public String appid;//应用编号
        public String appkey;//应用键
        public String appToken;//应用令牌
        public String clientIp;//用户端IP
        public String buzType;//业务类型 1或&
        /**
         * certinum and flag have no notes and are stored exactly as given.
         */
        public String certinum;
        public String flag;

        /**
         * Prints every UploadBean field as name='value' pairs, including appkey and appToken.
         * Unset fields come out as quoted text, for example appid='null'.
         */
        @Override
        public String toString() {
            return "UploadBean{" +
                    "centerId='" + centerId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", usertype='" + usertype + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", deviceToken='" + deviceToken + '\'' +
                    ", currenVersion='" + currenVersion + '\'' +
                    ", channel='" + channel + '\'' +
                    ", appid='" + appid + '\'' +
                    ", appkey='" + appkey + '\'' +
                    ", appToken='" + appToken + '\'' +
                    ", clientIp='" + clientIp + '\'' +
                    ", buzType='" + buzType + '\'' +
                    ", certinum='" + certinum + '\'' +
                    ", flag='" + flag + '\'' +
                    '}';
        }
    }
}
