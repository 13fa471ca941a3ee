/*
 * Adds phone plus old and new password to the inherited base request fields.
 */
package com.zallatix.bean;

public class RequestChangePsd extends BaseRequestBean {
    public String phone;
    public String oldpassword;
    public String password;
}
