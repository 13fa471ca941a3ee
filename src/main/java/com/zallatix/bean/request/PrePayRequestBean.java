/*
 * Pre-payment request: user, float amount, a type defaulting to 0, subject and pay types, and a
 * bean count.
 */
package com.zallatix.bean.request;

public class PrePayRequestBean {
    public String userid;
    public float amount;
    public int type = 0;
    public int subjecttype;
    public int paytype;
    public int beans;
}
