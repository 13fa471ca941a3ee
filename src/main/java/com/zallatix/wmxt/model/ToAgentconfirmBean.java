/*
 * Mutable record of one card-account entry: its ID, card type, grant state, booking and deletion
 * flags, status, balance, bound bank details, grant number, phone and times, reviewing user,
 * timestamps, and owning user, wallet and app IDs. It only stores values; no method checks or
 * converts anything, and each getter returns exactly what its setter last stored. Object and
 * String fields start null and int fields start 0, so an unset flag reads as 0.
 * ToWalletcardlistBean.CardListBean repeats these fields but types cardType, balance and
 * bindingBankNo as String.
 */
package com.zallatix.wmxt.model;

public class ToAgentconfirmBean {

    private String id;
    /**
     * cardType is an int here but a String in CardListBean, so values cannot be copied across
     * without conversion.
     */
    private int cardType;
    private int grantStatus;
    /**
     * Flags are ints, not booleans, and no setter limits their range, so any int value can be
     * stored.
     */
    private int isBooking;
    private int isDeleted;
    private int status;
    private String accountType;
    /**
     * An int, so it reads 0 both when never set and when truly zero; CardListBean holds the same
     * field as a String.
     */
    private int balance;
    private String bindingBank;
    private String bindingBankAccount;
    /**
     * Typed Object, so any value can be stored; check its runtime type before casting it.
     */
    private Object bindingBankNo;
    private String cardAccount;
    private int checkuserId;
    private String checkuserSid;
    /**
     * All time fields are plain strings; nothing here parses them or checks their format.
     */
    private String createTime;
    /**
     * Spelled extrainInfo; the accessors getExtrainInfo and setExtrainInfo follow that spelling.
     */
    private String extrainInfo;
    private String grantExpiredTime;
    private String grantNo;
    private String grantPhone;
    private String grantTime;
    private String modifyTime;
    private String openMsgno;
    private String openSuccessTime;
    private String userId;
    private String walletId;
    private String appId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getGrantStatus() {
        return grantStatus;
    }

    public void setGrantStatus(int grantStatus) {
        this.grantStatus = grantStatus;
    }

    public int getIsBooking() {
        return isBooking;
    }

    public void setIsBooking(int isBooking) {
        this.isBooking = isBooking;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns the int as stored, with no scaling or currency conversion.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBindingBank() {
        return bindingBank;
    }

    public void setBindingBank(String bindingBank) {
        this.bindingBank = bindingBank;
    }

    public String getBindingBankAccount() {
        return bindingBankAccount;
    }

    public void setBindingBankAccount(String bindingBankAccount) {
        this.bindingBankAccount = bindingBankAccount;
    }

    /**
     * Returns the stored object itself with no conversion, so the caller receives whatever type
     * setBindingBankNo was given.
     */
    public Object getBindingBankNo() {
        return bindingBankNo;
    }

    public void setBindingBankNo(Object bindingBankNo) {
        this.bindingBankNo = bindingBankNo;
    }

    public String getCardAccount() {
        return cardAccount;
    }

    public void setCardAccount(String cardAccount) {
        this.cardAccount = cardAccount;
    }

    public int getCheckuserId() {
        return checkuserId;
    }

    public void setCheckuserId(int checkuserId) {
        this.checkuserId = checkuserId;
    }

    public String getCheckuserSid() {
        return checkuserSid;
    }

    public void setCheckuserSid(String checkuserSid) {
        this.checkuserSid = checkuserSid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExtrainInfo() {
        return extrainInfo;
    }

    public void setExtrainInfo(String extrainInfo) {
        this.extrainInfo = extrainInfo;
    }

    public String getGrantExpiredTime() {
        return grantExpiredTime;
    }

    public void setGrantExpiredTime(String grantExpiredTime) {
        this.grantExpiredTime = grantExpiredTime;
    }

    public String getGrantNo() {
        return grantNo;
    }

    public void setGrantNo(String grantNo) {
        this.grantNo = grantNo;
    }

    public String getGrantPhone() {
        return grantPhone;
    }

    public void setGrantPhone(String grantPhone) {
        this.grantPhone = grantPhone;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getOpenMsgno() {
        return openMsgno;
    }

    public void setOpenMsgno(String openMsgno) {
        this.openMsgno = openMsgno;
    }

    public String getOpenSuccessTime() {
        return openSuccessTime;
    }

    public void setOpenSuccessTime(String openSuccessTime) {
        this.openSuccessTime = openSuccessTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
