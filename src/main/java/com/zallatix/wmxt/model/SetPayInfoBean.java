/*
 * Carries an actionType plus payPassword and verifyCode strings as plain settable fields with no
 * validation.
 */
package com.zallatix.wmxt.model;

public class SetPayInfoBean {
    /**
     * Boxed Integer, so it reads null when unset, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer actionType;
    private String payPassword;
    private String verifyCode;

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
