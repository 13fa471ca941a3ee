/*
 * Pairs a phone number with an int code type for an SMS code request; the type reads 0 if never
 * set.
 */
package com.zallatix.wmxt.model;

public class GenerateSmsCodeBean {
    private String phone;
    private int codeType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }
}
