/*
 * Holds one user's profile and account summary as a mutable data object: identity fields,
 * balances, a bean count, check-in state, coupon and unread counts, and image links. Every
 * accessor simply stores or returns its field with no validation or conversion, and no field is
 * derived from another, so for example balance is not computed from aliBalance and wxBalance.
 * Unset numeric fields read as 0 and unset strings as null.
 */
package com.zallatix.wmxt.model;

public class UserInfoBean {

    //用户ID
    private String  userId;
    //用户昵称
    private String  userName;
    //生日
    private String  birth;
    //性别
    private String  sex;
    //代办运营商能力
    private int     abilityNum;
    //支付宝提现余额
    private double  aliBalance;
    //余额总计
    private String  balance;
    //微信提现余额
    private double  wxBalance;
    //荣豆数量
    private int     bean;
    //签到状态
    private int     checkinStatus;
    //签到时间
    private String  checkinTime;
    //优惠券张数
    private int     couponNum;
    //信用余额
    private int     credit;
    //实名认证状态
    private int     idCertifyStatus;
    //头像
    private String  imgUrl;
    //余额
    private String  money;
    //头像图标
    private String  profileIcon;
    //未读消息数
    private int     unreadMessage;


    public String getBirth() {
        return birth;
    }

    public String getSex() {
        return sex;
    }

    /**
     * birth and sex are free strings. The setters accept any text, so no date format or fixed set
     * of values is enforced.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAbilityNum() {
        return abilityNum;
    }

    public void setAbilityNum(int abilityNum) {
        this.abilityNum = abilityNum;
    }

    /**
     * Balances are mixed types. aliBalance and wxBalance are doubles, balance and money are
     * strings that must be parsed before any arithmetic, and credit is an int.
     */
    public double getAliBalance() {
        return aliBalance;
    }

    public void setAliBalance(double aliBalance) {
        this.aliBalance = aliBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public double getWxBalance() {
        return wxBalance;
    }

    public void setWxBalance(double wxBalance) {
        this.wxBalance = wxBalance;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public int getCheckinStatus() {
        return checkinStatus;
    }

    /**
     * Status codes such as checkinStatus and idCertifyStatus are bare ints that stay 0 until a
     * setter is called. The meaning of each code is not defined in this class.
     */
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    /**
     * Counts like unreadMessage and couponNum are plain ints with no lower-bound check, so a
     * negative value is stored as given.
     */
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

}
