/*
 * Request whose only field is a user id, null until set.
 */
package com.zallatix.bean.request;

public class SimpleRequestBean {
    public String userid;
}
