package com.zallatix.wmxt.model.gjj;

public class GjjGetMoneyBean {
    public String apiUrl;
    public String headerParam;
    public String headerParamMD5;
    public UploadBean uploadMessage;



    /**
     * Same fields as GjjZhuFangUpBean.UploadBean plus amt3. The two types are separate, so a field
     * added to one is not added to the other.
     */
    public static class UploadBean {
        public String channelSeq;// 渠道流水号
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
        public String buzType;// 业务类型 1 或&
        public String buyhousename;// 售房人姓名(提取房租时必传
        /**
         * amt3 and tqyy have no description. This class only stores them.
         */
        public String amt3;
        public String drawreason;// 提取理由代码
        public String drawreasoncode1;// 提取原因说明
        public String procode;// 项目人（8,10,11),非项目人传空
        public String grzh;// 个人公积金账号
        public String relation;// 有共同提款人传1，无传0，暂时默认传0
        public String xingming;// 申请人姓名（个人）
        public String zjlx;// 证件类型代码
        public String zjhm;// 申请人证件号码（个人）
        public String tqyy;
        public String grzhye;
        public String owncertitype;// 客户证件类型
        public String owncertinum;// 客户证件号码
        public String matecertitype;// 配偶证件类型
        public String matecertinum;// 配偶证件号码
        public String matename;// 配偶姓名
    }
}
