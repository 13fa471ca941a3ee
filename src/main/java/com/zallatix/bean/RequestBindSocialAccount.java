/*
 * Fields sent to bind a third-party account; every one, type included, is a String.
 */
package com.zallatix.bean;

public class RequestBindSocialAccount {
    public String type;//0qq1wechat
    public String thirdAccount;
    public String nickname;
    public String profileicon;
    public String phone;
    public String verifycode;
    public String areaid;
    public String invitedphone;
    public String schoolid;//学校ID
    public String sclass;//学生班级
}
