/*
 * Public fields only, no accessors. When never set, the strings are null, balance is 0.0 and
 * showRecharge is false.
 */
package com.zallatix.wmxt.model;

public class CardInfoBean {
    public String cardType;
    public String cardStatus;
    public double balance;
    public boolean showRecharge;
}
