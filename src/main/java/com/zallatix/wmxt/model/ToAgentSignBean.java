/*
 * Holds an order number and a transaction type as strings; both read null until their setters are
 * called.
 */
package com.zallatix.wmxt.model;

public class ToAgentSignBean {

    private String orderNo;
    private String trxType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTrxType() {
        return trxType;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }
}
