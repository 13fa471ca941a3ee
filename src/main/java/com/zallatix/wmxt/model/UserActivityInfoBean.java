/*
 * Holds the settings and state of one activity as a mutable data object: id and naming fields,
 * several per-person and per-day claim limits, fee and amount figures, time strings and a coupon
 * reference. Each getter returns its field and each setter stores the value as given, with no
 * checks, conversions or links between fields, so any rule tying limits, fees or times together is
 * applied outside this class. An instance can be filled in any order, and fields never set keep
 * Java defaults: 0 for the numeric fields and null for the String and Object ones.
 */
package com.zallatix.wmxt.model;

public class UserActivityInfoBean {
    //活动的id
    private String id;
    //同一个员工领取的该优惠券次数
    private int extraIdDayTimesLimit;
    //同一个员工领取的该优惠券总次数
    private int extraIdTimesLimit;
    //0，未删除  1，已删除
    private int isDeleted;
    //付费类型
    private String payType;
    //次数的种类（自然天，自然月，一生）
    private String limitCategory;
    //同一个用户领取该优惠券，每天领取的次数
    private int peopleDayTimesLimit;
    //同一个用户领取该优惠券的次数
    private int peopleTimesLimit;
    //该优惠券单个员工每日领取次数
    private int floatTimesLimit;
    //该优惠券单个员工领取次数随着购买金额的浮动
    private int floatCycleLimit;
    //1，活动进行中  0，活动结束
    private int status;
    //1，商城兑换    2，线上活动
    private int usageType;
    /**appid*/
    private String appId;
    /**描述*/
    private String description;
    /**雇员id*/
    private String emId;
    /**额外信息*/
    private String extraInfo;
    /**图标*/
    private String icon;
    /**活动名称*/
    private String name;
    /**结算id*/
    private String settleEmId;
    /**浮动金额隔*/
    private double floatAmount;
    /**起始金额*/
    private double startFee;
    /**剩余额度*/
    private int totalAmount;
    /**使用金额*/
    private double useFee;


    /**
     * The four time fields are kept as raw strings. Nothing here parses them, checks their format
     * or compares startTime with endTime, so whatever text a caller sets is returned unchanged.
     */
    private String createTime;

    private String endTime;

    private String startTime;

    private String updateTime;


    /**优惠券编号*/
    private Object couponId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getExtraIdDayTimesLimit() {
        return extraIdDayTimesLimit;
    }

    public void setExtraIdDayTimesLimit(int extraIdDayTimesLimit) {
        this.extraIdDayTimesLimit = extraIdDayTimesLimit;
    }

    public int getExtraIdTimesLimit() {
        return extraIdTimesLimit;
    }

    public void setExtraIdTimesLimit(int extraIdTimesLimit) {
        this.extraIdTimesLimit = extraIdTimesLimit;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    /**
     * Accepts any int, not only the two codes described on the field, and a bean that never has
     * this set reads as 0.
     */
    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getLimitCategory() {
        return limitCategory;
    }

    /**
     * The category is free text rather than a fixed set of values, so it is not checked here, and
     * a comparison against it only matches the exact string stored.
     */
    public void setLimitCategory(String limitCategory) {
        this.limitCategory = limitCategory;
    }

    public int getPeopleDayTimesLimit() {
        return peopleDayTimesLimit;
    }

    /**
     * Each limit setter stores the number as given, including 0 or negative values. No relation
     * between a daily limit and its matching total limit, such as day not exceeding total, is
     * enforced.
     */
    public void setPeopleDayTimesLimit(int peopleDayTimesLimit) {
        this.peopleDayTimesLimit = peopleDayTimesLimit;
    }

    public int getPeopleTimesLimit() {
        return peopleTimesLimit;
    }

    public void setPeopleTimesLimit(int peopleTimesLimit) {
        this.peopleTimesLimit = peopleTimesLimit;
    }
    public int getFloatTimesLimit() {
        return floatTimesLimit;
    }

    public void setFloatTimesLimit(int floatTimesLimit) {
        this.floatTimesLimit = floatTimesLimit;
    }

    public int getFloatCycleLimit() {
        return floatCycleLimit;
    }

    public void setFloatCycleLimit(int floatCycleLimit) {
        this.floatCycleLimit = floatCycleLimit;
    }

    public int getStatus() {
        return status;
    }

    /**
     * An unset status stays 0, which the field comment lists as the ended code, so a partly filled
     * bean reads as finished until status is set to 1.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getUsageType() {
        return usageType;
    }

    /**
     * Left unset, usageType is 0, which matches neither of the two codes listed on the field.
     */
    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSettleEmId() {
        return settleEmId;
    }

    public void setSettleEmId(String settleEmId) {
        this.settleEmId = settleEmId;
    }


    public double getFloatAmount() {
        return floatAmount;
    }

    /**
     * floatAmount, startFee and useFee are doubles, so amounts like 0.1 are held as binary
     * fractions and may not add up exactly. totalAmount is an int, so a value cast into it loses
     * its fraction: (int) 12.9 stores 12.
     */
    public void setFloatAmount(double floatAmount) {
        this.floatAmount = floatAmount;
    }

    public double getStartFee() {
        return startFee;
    }

    public void setStartFee(double startFee) {
        this.startFee = startFee;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getUseFee() {
        return useFee;
    }

    public void setUseFee(double useFee) {
        this.useFee = useFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getCouponId() {
        return couponId;
    }

    /**
     * Typed as Object, so any value is accepted, whether a number, a string or null. A reader must
     * check or cast the returned value before using it as a specific type.
     */
    public void setCouponId(Object couponId) {
        this.couponId = couponId;
    }
}
