/*
 * Holds an order id and prepay id in public fields that default to empty strings.
 */
package com.zallatix.wmxt.model;

public class WeixinBackBean {
    //订单号
    public String orderId="";
    //prepayID
    public String prePayID="";
}
