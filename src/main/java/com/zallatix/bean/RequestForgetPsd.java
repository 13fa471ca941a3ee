/*
 * Adds phone, verify code and new password to the inherited base request fields.
 */
package com.zallatix.bean;

public class RequestForgetPsd extends BaseRequestBean {
    public String phone;
    public String verifycode;
    public String password;
}
