/*
 * Represents one page of coupon entries: a total page count and the list of coupons on that page.
 * Each coupon carries its id, name and description, purchase and claim limits, a usage type, a
 * claim window given as start and end strings, and amount fields. Both levels implement
 * Serializable with no serialVersionUID, so the JVM computes one from the class shape, and adding
 * or removing a field changes it.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CouponPagerBean implements Serializable {
    /**
     * Primitive int, so a page count that was never set reads as 0.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String id;
        private String name;
        private String description;
        /**
         * Flag-like fields here, isBuyCoupon and getCountIsMax, are ints rather than booleans. Any
         * int value is accepted, and this class maps no value to a meaning.
         */
        private int isBuyCoupon;
        /**
         * BigDecimal keeps the amount as an exact decimal, so a value like 19.90 is not rounded
         * the way a double would be. It is null until set, unlike the int fields, which default to
         * 0.
         */
        private BigDecimal payMaxAmount;
        private String limitCategory;
        private int limitPeopleGetCount;
        private int usageType;
        /**
         * These field names start with get, so the accessors read getGetCouponStartTime and
         * setGetCouponStartTime. Bean introspection therefore exposes properties named
         * getCouponStartTime and getCouponEndTime.
         */
        private String getCouponStartTime;
        private String getCouponEndTime;
        private int getCountIsMax;
        private int buyCountType;
        /**
         * Unlike payMaxAmount, this amount is a String. It is kept exactly as given, and any
         * arithmetic on it needs parsing first.
         */
        private String buyCouponAmount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIsBuyCoupon() {
            return isBuyCoupon;
        }

        public void setIsBuyCoupon(int isBuyCoupon) {
            this.isBuyCoupon = isBuyCoupon;
        }

        public BigDecimal getPayMaxAmount() {
            return payMaxAmount;
        }

        public void setPayMaxAmount(BigDecimal payMaxAmount) {
            this.payMaxAmount = payMaxAmount;
        }

        public String getLimitCategory() {
            return limitCategory;
        }

        public void setLimitCategory(String limitCategory) {
            this.limitCategory = limitCategory;
        }

        public int getLimitPeopleGetCount() {
            return limitPeopleGetCount;
        }

        public void setLimitPeopleGetCount(int limitPeopleGetCount) {
            this.limitPeopleGetCount = limitPeopleGetCount;
        }

        public int getUsageType() {
            return usageType;
        }

        public void setUsageType(int usageType) {
            this.usageType = usageType;
        }

        public String getGetCouponStartTime() {
            return getCouponStartTime;
        }

        public void setGetCouponStartTime(String getCouponStartTime) {
            this.getCouponStartTime = getCouponStartTime;
        }

        public String getGetCouponEndTime() {
            return getCouponEndTime;
        }

        public void setGetCouponEndTime(String getCouponEndTime) {
            this.getCouponEndTime = getCouponEndTime;
        }

        public int getGetCountIsMax() {
            return getCountIsMax;
        }

        public void setGetCountIsMax(int getCountIsMax) {
            this.getCountIsMax = getCountIsMax;
        }

        public int getBuyCountType() {
            return buyCountType;
        }

        public void setBuyCountType(int buyCountType) {
            this.buyCountType = buyCountType;
        }

        public String getBuyCouponAmount() {
            return buyCouponAmount;
        }

        public void setBuyCouponAmount(String buyCouponAmount) {
            this.buyCouponAmount = buyCouponAmount;
        }
    }
}
