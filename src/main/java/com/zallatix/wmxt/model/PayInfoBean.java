/*
 * Groups an int actionType with three strings, payPassword, oldPayPassword and verifyCode.
 * actionType reads 0 until set and the strings read null; no setter checks or relates the fields,
 * so which ones a given actionType needs is decided by callers.
 */
package com.zallatix.wmxt.model;

public class PayInfoBean {
    private int actionType;
    private String payPassword;
    private String oldPayPassword;
    private String verifyCode;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getOldPayPassword() {
        return oldPayPassword;
    }

    public void setOldPayPassword(String oldPayPassword) {
        this.oldPayPassword = oldPayPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
