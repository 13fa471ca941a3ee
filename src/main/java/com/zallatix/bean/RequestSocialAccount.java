/*
 * Third-party account lookup made of a type string and an account id.
 */
package com.zallatix.bean;

public class RequestSocialAccount {
    public String type;//0qq1wechat
    public String thirdAccount;
}
