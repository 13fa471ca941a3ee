/*
 * Carries a mobile string and an smsType string, both null until set and stored as given with no
 * format check.
 */
package com.zallatix.wmxt.model;

public class SendMessageBean {
    private String mobile;
    private String smsType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
