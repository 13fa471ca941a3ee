/*
 * Pairs a registered phone and a password as plain strings; the password is held as given, with no
 * hashing or checks.
 */
package com.zallatix.wmxt.model;

public class LoginRequestModel {
    private String regPhone;
    private String password;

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
}
