/*
 * Adds verify code and password to the inherited base request fields.
 */
package com.zallatix.bean;

public class RequestInitPsd extends BaseRequestBean {
    public String verifycode;
    public String password;
}
