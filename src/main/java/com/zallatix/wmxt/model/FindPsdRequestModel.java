/*
 * Groups a registered phone, a new password and a verification code as plain strings for a
 * password request; nothing here checks format or length, and the password is kept as given.
 */
package com.zallatix.wmxt.model;

public class FindPsdRequestModel {
    private String regPhone;
    private String password;
    private String verifyCode;

    public String getRegPhone() {
        return regPhone;
    }

    public void setRegPhone(String regPhone) {
        this.regPhone = regPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
