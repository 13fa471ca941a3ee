package com.zallatix.bean.request;

/**
 * An unset paytype reads as 0, since int fields default to 0.
 */
public class PayOrderStatusRequestBean {
    public String userid;// 用户Id
    public String outtradeno;// 订单号
    public int paytype;// 支付类型 0-支付宝，1-微信支付
}
