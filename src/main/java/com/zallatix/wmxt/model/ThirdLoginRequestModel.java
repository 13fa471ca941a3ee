/*
 * Carries a thirdAccount string and an int type; type reads 0 until set and accepts any int.
 */
package com.zallatix.wmxt.model;

public class ThirdLoginRequestModel {
    private String thirdAccount;
    private int type;

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
