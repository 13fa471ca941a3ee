/*
 * Holds a mall order's status code, real money amount, order number and name.
 */
package com.zallatix.wmxt.model;

import java.math.BigDecimal;

public class MallGoodsDetailBean {
    private int status;
    /**
     * BigDecimal keeps exact decimal cents; sum with add rather than through double, and compare
     * with compareTo since equals also checks scale.
     */
    private BigDecimal moneyReal;
    private String orderNo;
    private String name;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BigDecimal getMoneyReal() {
        return moneyReal;
    }

    public void setMoneyReal(BigDecimal moneyReal) {
        this.moneyReal = moneyReal;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
