/*
 * Pairs a user id with a large-payment threshold, and nothing here compares any amount against
 * that threshold.
 */
package com.zallatix.wmxt.model;

public class AccountSafetypayPreCheckBean {
    private String userId;
    /**
     * Reads 0.0 until it is set.
     */
    private double largePayThreshold;

    public double getLargePayThreshold() {
        return largePayThreshold;
    }

    public void setLargePayThreshold(double largePayThreshold) {
        this.largePayThreshold = largePayThreshold;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
