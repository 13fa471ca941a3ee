/*
 * Pairs a payType with an orderAmount, both boxed types, so either can be null when unset.
 * BigDecimal keeps the amount's exact decimal digits.
 */
package com.zallatix.wmxt.model;

import java.math.BigDecimal;

public class PayPreCheckBean {
    private Integer payType;
    private BigDecimal orderAmount;

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }
}
