/*
 * Holds the details of a group-buy order: paid and status codes as ints, the total as a
 * BigDecimal, and order id, name, group pass, title and QR code as strings, all stored without
 * checks.
 */
package com.zallatix.wmxt.model;

import java.math.BigDecimal;

public class GroupBuyDetailBean {
    /**
     * An int, not a boolean; like status it reads 0 if never set.
     */
    private int paid;
    /**
     * Compare with compareTo rather than equals: BigDecimal equals also compares scale, so 2.0 and
     * 2.00 are unequal under equals while compareTo returns 0.
     */
    private BigDecimal totalMoney;
    private String realOrderid;
    private String orderName;
    private String groupPass;
    private String titleName;
    private String qrcode;
    private int status;

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRealOrderid() {
        return realOrderid;
    }

    public void setRealOrderid(String realOrderid) {
        this.realOrderid = realOrderid;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getGroupPass() {
        return groupPass;
    }

    public void setGroupPass(String groupPass) {
        this.groupPass = groupPass;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
