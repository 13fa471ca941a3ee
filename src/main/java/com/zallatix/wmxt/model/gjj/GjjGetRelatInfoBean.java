/*
 * Wraps one remote call that carries an API URL, header parameter and MD5 field, and a nested
 * message body. The top-level userId and the body's userId are independent public fields.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjGetRelatInfoBean {
    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;
    public String userId;
    public UploadBean uploadMessage;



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
        /**
         * Its note ties this value to the step serial of the account query, so that query must run
         * first and its value be copied here. This bean does not check that the two match.
         */
        public String stepseqno;// 与账户查询步骤流水流号参数一致
        public String drawreason;// 申请理由代码
        public String relation;// 关联人放款标志
        public String zjhm;// 申请人证件号码
        public String zjlx;// 申请人证件类型代码
    }
}
