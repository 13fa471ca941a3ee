/*
 * Holds an order number and a transaction type, both as strings, with plain accessors and no
 * validation.
 */
package com.zallatix.wmxt.model;

public class AgentSendMessageBena {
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
