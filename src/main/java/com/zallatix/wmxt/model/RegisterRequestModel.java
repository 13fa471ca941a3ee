/*
 * Groups five strings: regPhone, password, verifyCode, areaId and invitedPhone. Each reads null
 * until set, and no setter trims, validates or compares them, so an empty invitedPhone and a null
 * one stay distinct.
 */
package com.zallatix.wmxt.model;

public class RegisterRequestModel {
    private String regPhone;
    /**
     * Held as plain text in a String for the object's lifetime; nothing here clears it.
     */
    private String password;
    private String verifyCode;
    private String areaId;
    private String invitedPhone;

    public String getRegPhone() {
        return regPhone;
    }

    public void setRegPhone(String regPhone) {
        this.regPhone = regPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getInvitedPhone() {
        return invitedPhone;
    }

    public void setInvitedPhone(String invitedPhone) {
        this.invitedPhone = invitedPhone;
    }
}
