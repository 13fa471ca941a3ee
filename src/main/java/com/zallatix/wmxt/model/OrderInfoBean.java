/*
 * Describes one order record, with a getter and setter per field and no logic of its own.
 * Identifiers and the create and modify times are strings, the actual amount is a double, and
 * status, type, isDeleted and payItem are ints that default to 0. Fields typed as Object, such as
 * the discount and original amounts, the payment type and the pay and transaction times, accept
 * any value, so callers must check the runtime type before using them.
 */
package com.zallatix.wmxt.model;

/**
 * Description：未支付订单
 */

public class OrderInfoBean {

    private String id;
    /**
     * Stays 0 unless set, so an order never given a value reads as isDeleted 0.
     */
    private int isDeleted;
    private int status;
    private int type;
    /**
     * As a double the amount carries binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004, so round or compare with a tolerance before showing or totalling it.
     */
    private double actualAmount;
    private String appId;
    /**
     * Holds any object or null; casting it to a number without an instanceof check can throw
     * ClassCastException.
     */
    private Object disAmount;
    private String emId;
    private String extraInfo;
    private String note;
    private Object oriAmount;
    private Object payExtraAccId;
    private int payItem;
    private Object payType;
    private Object payWalletId;
    private String userId;
    private String createTime;
    private String modifyTime;
    /**
     * Like transTime below, this time field is an Object, while createTime and modifyTime are
     * strings.
     */
    private Object payTime;
    private Object transTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Object getDisAmount() {
        return disAmount;
    }

    public void setDisAmount(Object disAmount) {
        this.disAmount = disAmount;
    }

    public String getEmId() {
        return emId;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Object getOriAmount() {
        return oriAmount;
    }

    public void setOriAmount(Object oriAmount) {
        this.oriAmount = oriAmount;
    }

    public Object getPayExtraAccId() {
        return payExtraAccId;
    }

    public void setPayExtraAccId(Object payExtraAccId) {
        this.payExtraAccId = payExtraAccId;
    }

    public int getPayItem() {
        return payItem;
    }

    public void setPayItem(int payItem) {
        this.payItem = payItem;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public Object getPayWalletId() {
        return payWalletId;
    }

    public void setPayWalletId(Object payWalletId) {
        this.payWalletId = payWalletId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getTransTime() {
        return transTime;
    }

    public void setTransTime(Object transTime) {
        this.transTime = transTime;
    }
}
