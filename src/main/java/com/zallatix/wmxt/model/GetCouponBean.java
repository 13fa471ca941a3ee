/*
 * Gathers the inputs for one coupon purchase: a couponId, a count, an amount, a payPassword string
 * and an int payType. Nothing here relates payAmount to getCouponCount; each is set on its own.
 */
package com.zallatix.wmxt.model;

import java.math.BigDecimal;

public class GetCouponBean {

    private String couponId;
    private int getCouponCount;
    /**
     * BigDecimal keeps the amount as an exact decimal, so 0.10 stays 0.10. Compare values with
     * compareTo, since equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal payAmount;
    private String payPassword;
    private int payType;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getGetCouponCount() {
        return getCouponCount;
    }

    public void setGetCouponCount(int getCouponCount) {
        this.getCouponCount = getCouponCount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
