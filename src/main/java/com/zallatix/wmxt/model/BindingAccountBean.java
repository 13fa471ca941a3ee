/*
 * Seven fields with plain accessors and no checks: six Strings that start null and the int type,
 * which reads 0 until set.
 */
package com.zallatix.wmxt.model;

public class BindingAccountBean {
    private String areaId;
    private String nickname;
    /**
     * phone is kept as a String, so leading zeros and any prefix are preserved.
     */
    private String phone;
    private String profileIcon;
    private String thirdAccount;
    /**
     * Being a primitive, type cannot be null, so a caller that never sets it reads 0.
     */
    private int type;
    /**
     * Stored as given; this class neither validates nor clears verifyCode after use.
     */
    private String verifyCode;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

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

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
