/*
 * Carries a single order-info string, aliPayOrderInfo, which the setter stores and the getter
 * returns unchanged; it is null until set.
 */
package com.zallatix.wmxt.model;

public class DjZFBPayInfoBean {

    private String aliPayOrderInfo;

    public String getAliPayOrderInfo() {
        return aliPayOrderInfo;
    }

    public void setAliPayOrderInfo(String aliPayOrderInfo) {
        this.aliPayOrderInfo = aliPayOrderInfo;
    }
}
