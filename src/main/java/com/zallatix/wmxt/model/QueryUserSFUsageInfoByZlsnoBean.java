/*
 * Holds a usage query result: a SysInfoBean with error text, serial id and success flag, summary
 * totals, and a list of ItemBean rows. The totals are numeric, totalWater an int and the two
 * amounts doubles, while each row keeps its money and dates as strings and its address as an
 * Object. The example in SysInfoBean shows a failed validation with sucessFlag N and a null
 * serialId; the totals then stay at their 0 defaults unless set, and item may be null.
 */
package com.zallatix.wmxt.model;

import java.util.List;

/**
 * Description：存放查询用户水电费用量信息封装的 querysfinfobyzlsno 类
 */

public class QueryUserSFUsageInfoByZlsnoBean {

    private SysInfoBean sysInfo;
    /**
     * An int, so a fractional total cannot be stored here, unlike the double amount fields that
     * follow.
     */
    private int totalWater;
    /**
     * Doubles default to 0.0 and carry binary rounding, so format or round them before display.
     */
    private double totalWaterAmount;
    private double payAmount;
    /**
     * Holds the per-row details; it is null until setItem runs, so iterate only after a null
     * check.
     */
    private List<ItemBean> item;

    public SysInfoBean getSysInfo() {
        return sysInfo;
    }

    public void setSysInfo(SysInfoBean sysInfo) {
        this.sysInfo = sysInfo;
    }

    public int getTotalWater() {
        return totalWater;
    }

    public void setTotalWater(int totalWater) {
        this.totalWater = totalWater;
    }

    public double getTotalWaterAmount() {
        return totalWaterAmount;
    }

    public void setTotalWaterAmount(double totalWaterAmount) {
        this.totalWaterAmount = totalWaterAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class SysInfoBean {
        /**
         * error : querysfinfobyzlsno-p004,处理结果,校验失败,用户身份证信息没有填写
         * serialId : null
         * sucessFlag : N
         */

        private String error;
        /**
         * As in the get-info result class, this is an Object, so the null in the example needs no
         * special type.
         */
        private Object serialId;
        private String sucessFlag;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public Object getSerialId() {
            return serialId;
        }

        public void setSerialId(Object serialId) {
            this.serialId = serialId;
        }

        public String getSucessFlag() {
            return sucessFlag;
        }

        public void setSucessFlag(String sucessFlag) {
            this.sucessFlag = sucessFlag;
        }
    }

    public static class ItemBean {

        /**
         * Typed as Object, so it can hold null or a value of any type; cast only after checking
         * with instanceof.
         */
        private Object userAdd;
        /**
         * Money kept as text; parse before arithmetic, since a non-numeric string makes
         * Double.parseDouble throw NumberFormatException.
         */
        private String sfMoney;
        private String userName;
        private String sl;
        private String accountState;
        private String inputDate;
        private String userId;
        private String qm;
        private String zm;
        private String sfGetDate;

        public Object getUserAdd() {
            return userAdd;
        }

        public void setUserAdd(Object userAdd) {
            this.userAdd = userAdd;
        }

        public String getSfMoney() {
            return sfMoney;
        }

        public void setSfMoney(String sfMoney) {
            this.sfMoney = sfMoney;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getAccountState() {
            return accountState;
        }

        public void setAccountState(String accountState) {
            this.accountState = accountState;
        }

        public String getInputDate() {
            return inputDate;
        }

        public void setInputDate(String inputDate) {
            this.inputDate = inputDate;
        }

        public String getQm() {
            return qm;
        }

        public void setQm(String qm) {
            this.qm = qm;
        }

        public String getZm() {
            return zm;
        }

        public void setZm(String zm) {
            this.zm = zm;
        }

        public String getSfGetDate() {
            return sfGetDate;
        }

        public void setSfGetDate(String sfGetDate) {
            this.sfGetDate = sfGetDate;
        }
    }
}
