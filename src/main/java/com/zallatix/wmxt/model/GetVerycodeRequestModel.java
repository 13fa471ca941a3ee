/*
 * Carries an app id, an int code type and a phone for a verification code request; compared with
 * GenerateSmsCodeBean it adds the app id, and the two share no type.
 */
package com.zallatix.wmxt.model;

public class GetVerycodeRequestModel {
    private String appId;
    private int codeType;
    private String phone;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
