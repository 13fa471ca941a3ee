/*
 * Describes one payment type entry by a logo string, a display name and an int type code. The code
 * is primitive, so an unset entry reads as 0 and cannot be told apart from an explicit 0.
 */
package com.zallatix.wmxt.model;

public class CouponLimitPayTypeBean {
    private String payLogo;
    private String payName;
    private int payType;

    public String getPayLogo() {
        return payLogo;
    }

    public void setPayLogo(String payLogo) {
        this.payLogo = payLogo;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
