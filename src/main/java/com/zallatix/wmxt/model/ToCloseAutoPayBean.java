/*
 * Record of one auto-pay setting: its ID, binding ID, creation and update times, open date and
 * duration, payment count and total, type, serial number and user. The flags isAutoPay, isDeleted
 * and isSuccess are ints that default to 0, and nothing limits them to 0 or 1. serialNo and userId
 * are typed Object, so readers must check their runtime type before casting.
 */
package com.zallatix.wmxt.model;

public class ToCloseAutoPayBean {

    private String id;
    private String bindingId;
    /**
     * Spelled creteTime; its accessors getCreteTime and setCreteTime use the same spelling.
     */
    private String creteTime;
    private int isAutoPay;
    private int isDeleted;
    private int isSuccess;
    private String openDate;
    /**
     * An int with no unit stated; it defaults to 0 before setOpenDuration runs.
     */
    private int openDuration;
    private int payCount;
    /**
     * An int, so the total reads 0 when unset and holds whole units only.
     */
    private int payTotalAmount;
    private Object serialNo;
    private int type;
    private String updateTime;
    private Object userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getOpenDuration() {
        return openDuration;
    }

    public void setOpenDuration(int openDuration) {
        this.openDuration = openDuration;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayTotalAmount() {
        return payTotalAmount;
    }

    public void setPayTotalAmount(int payTotalAmount) {
        this.payTotalAmount = payTotalAmount;
    }

    public String getCreteTime() {
        return creteTime;
    }

    public void setCreteTime(String creteTime) {
        this.creteTime = creteTime;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Object serialNo) {
        this.serialNo = serialNo;
    }
}
