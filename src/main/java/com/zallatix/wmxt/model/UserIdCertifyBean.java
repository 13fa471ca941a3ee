/*
 * Pairs a realName and an idCard string with no format checks, so any length or checksum
 * validation must happen before setting them.
 */
package com.zallatix.wmxt.model;

public class UserIdCertifyBean {
    private String realName;
    private String idCard;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
