/*
 * Holds one user's account snapshot as a plain mutable record of balances, counters, profile
 * strings and identifiers, each reached through a matching getter and setter. No method computes,
 * validates or links one field to another. So balance, aliBalance, wxBalance and money are stored
 * separately, and any total is left to callers. Every setter overwrites the previous value, and
 * every getter returns what was last stored, or the field default if nothing was set.
 */
package com.zallatix.wmxt.model;

public class DateuserInfoBean {

    /**
     * The four double fields start at 0.0 and are binary floating point, so a decimal amount such
     * as 0.1 is held only approximately; round or convert before showing or summing them.
     */
    private double abilityNum;
    private double aliBalance;
    private double balance;
    /**
     * The int fields default to 0 when never set, so an unset count or status reads the same as a
     * real 0.
     */
    private int bean;
    /**
     * String fields default to null. birth and checkinTime are kept as raw text with no date
     * parsing, so their format is whatever the setter was given.
     */
    private String birth;
    private int checkinStatus;
    private String checkinTime;
    private int couponNum;
    private int credit;
    private int idCertifyStatus;
    private String imgUrl;
    private double money;
    private String profileIcon;
    private String sex;
    /**
     * unreadMessage is a plain int; nothing here caps it or keeps it from going negative.
     */
    private int unreadMessage;
    private String userId;
    private String userName;
    private double wxBalance;

    public double getAbilityNum() {
        return abilityNum;
    }

    public void setAbilityNum(double abilityNum) {
        this.abilityNum = abilityNum;
    }

    public double getAliBalance() {
        return aliBalance;
    }

    public void setAliBalance(double aliBalance) {
        this.aliBalance = aliBalance;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getCheckinStatus() {
        return checkinStatus;
    }

    public void setCheckinStatus(int checkinStatus) {
        this.checkinStatus = checkinStatus;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getIdCertifyStatus() {
        return idCertifyStatus;
    }

    public void setIdCertifyStatus(int idCertifyStatus) {
        this.idCertifyStatus = idCertifyStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getUnreadMessage() {
        return unreadMessage;
    }

    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getWxBalance() {
        return wxBalance;
    }

    public void setWxBalance(double wxBalance) {
        this.wxBalance = wxBalance;
    }
}
