/*
 * Holds a list of card entries, each a CardListBean with the card's ID, type, grant and status
 * values, balance, bound bank details, grant data, reviewing user and owner IDs. The outer bean
 * only stores the list; cardList is null until setCardList runs, so callers must null-check before
 * iterating. CardListBean has the same fields as ToAgentconfirmBean plus processStatus and
 * checkuser, with cardType, balance and bindingBankNo typed as String rather than int or Object.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ToWalletcardlistBean {

    private List<CardListBean> cardList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean's contents.
     */
    public List<CardListBean> getCardList() {
        return cardList;
    }

    /**
     * Keeps the given reference; later changes to that list by the caller show up here, and
     * passing null makes getCardList return null.
     */
    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    /**
     * Static nested, so entries can be built without an outer bean; every field starts null or 0
     * and is only read or written through its accessor pair.
     */
    public static class CardListBean {
        private String id;
        /**
         * A String here, so card types compare as text; ToAgentconfirmBean stores the same field
         * as an int.
         */
        private String cardType;
        /**
         * grantStatus, isBooking, isDeleted and status are ints with no range check, each
         * defaulting to 0.
         */
        private int grantStatus;
        private int isBooking;
        private int isDeleted;
        private int status;
        private String accountType;
        /**
         * A String, so arithmetic on it needs parsing first; ToAgentconfirmBean holds balance as
         * an int.
         */
        private String balance;
        private String bindingBank;
        private String bindingBankAccount;
        /**
         * A String here where ToAgentconfirmBean uses Object, so no type check is needed to read
         * it.
         */
        private String bindingBankNo;
        private String cardAccount;
        /**
         * An int ID, while the checkuserSid and checkuser fields in this class are Strings.
         */
        private int checkuserId;
        private String checkuserSid;
        /**
         * Times are stored as given, with no parsing or format check.
         */
        private String createTime;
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
        /**
         * processStatus and checkuser exist only in this class, not in ToAgentconfirmBean.
         */
        private String processStatus;
        private String checkuser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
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
         * Returns the raw string as stored; an empty or null value is passed through unchanged.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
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

        public String getBindingBankNo() {
            return bindingBankNo;
        }

        public void setBindingBankNo(String bindingBankNo) {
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

        /**
         * Returns null unless setProcessStatus has been called.
         */
        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public String getCheckuser() {
            return checkuser;
        }

        public void setCheckuser(String checkuser) {
            this.checkuser = checkuser;
        }
    }
}
