/*
 * Holds an order status update reply with its own errCode and errText; data starts null.
 */
package com.zallatix.bean;

/**
 * @Describe 订单状态更新 返回实体
 */
public class ResponseUpdateOrderStatusBean {


    public int errCode;
    public String errText = "";
    public Data data;

    public class Data {
        public String orderid ="";// 周边求助id

    }
}
