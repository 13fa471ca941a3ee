/*
 * Holds one record of flags, counters, timestamps and identifiers, with plain accessors and no
 * logic. The flags isAutoPay, isDeleted and isSuccess are ints rather than booleans, so callers
 * see the raw codes, such as the sample's 1, and an unset flag reads 0. Nothing here keeps
 * payCount and payTotalAmount consistent with each other.
 */
package com.zallatix.wmxt.model;

public class AutoPayDetailBean {

    /**
     * id : 1
     * isAutoPay : 1
     * isDeleted : 1
     * openDuration : 0
     * payCount : 0
     * type : 1
     * payTotalAmount : 0
     * creteTime : 2016-11-29
     * openDate : 2016-11-29
     * updateTime : 2016-11-29
     * bindingId : 12345678
     * isSuccess : 1
     * serialNo : 12345678
     */

    private String id;
    /**
     * An int flag. A missing value reads 0, which differs from the sample's 1.
     */
    private int isAutoPay;
    private int isDeleted;
    /**
     * openDuration, payCount and payTotalAmount are ints that start at 0, and the sample shows 0
     * for each.
     */
    private int openDuration;
    private int payCount;
    private int type;
    /**
     * An int, so it holds whole numbers only.
     */
    private int payTotalAmount;
    /**
     * creteTime, openDate and updateTime are kept as strings, and nothing here parses them.
     */
    private String creteTime;
    private String openDate;
    private String updateTime;
    /**
     * bindingId and serialNo are strings, so digit sequences keep any leading zeros.
     */
    private String bindingId;
    private int isSuccess;
    /**
     * userId has no entry in the sample above, so it stays null unless it is set.
     */
    private String userId;
    private String serialNo;

    /**
     * Returns id as text, even though the sample shows a bare number.
     */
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
