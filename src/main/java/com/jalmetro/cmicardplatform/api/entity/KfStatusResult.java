/*
 * Same shape as KfQueryResult: it adds a seid and an order status to KfResult. It is serializable
 * through that superclass, though it does not declare the interface itself.
 */
package com.jalmetro.cmicardplatform.api.entity;

public class KfStatusResult extends KfResult {

    private String seid;
    private String orderStatus;

    public KfStatusResult(String resultCode, String resultMsg) {
        super(resultCode, resultMsg);
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getSeid() {
        return seid;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSeid(String seid) {
        this.seid = seid;
    }
}
