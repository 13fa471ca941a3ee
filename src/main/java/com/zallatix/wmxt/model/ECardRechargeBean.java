/*
 * Gathers the inputs of one recharge request: usage type, pay type, order amount, extra info, an
 * activity id, a pay item and a pay password. The int codes default to 0 when unset, while the
 * String and BigDecimal fields default to null.
 */
package com.zallatix.wmxt.model;

import java.math.BigDecimal;

public class ECardRechargeBean {
    private int usageType;
    private int payType;
    /**
     * BigDecimal keeps the amount exact, so 50.00 stays 50.00 with scale 2. equals treats 50.0 and
     * 50.00 as different, so amounts must be compared with compareTo.
     */
    private BigDecimal orderAmount;
    private String extraInfo;
    private String activityId;
    private int payItem;
    private String payPassword;

    public int getUsageType() {
        return usageType;
    }

    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getPayItem() {
        return payItem;
    }

    public void setPayItem(int payItem) {
        this.payItem = payItem;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
