/*
 * Maps a two-part reply: an item record for one user account and a sysInfo block with the reply's
 * status fields, each held in a nested static class with plain accessors. Readers reach the nested
 * fields through getItem() or getSysInfo(), and either may be null if that part was never set, so
 * checking first avoids a NullPointerException. Every item value is kept as a string or Object,
 * even those shown as numbers or dates in the sample, so nothing is parsed or checked here.
 */
package com.zallatix.wmxt.model;

public class UserWaterRateByZlsnoBean {

    /**
     * item : {"area":"企业集团客户","buildDate":"2011-06-03","qfDate":"0","qfMoney":"0","sl":"127","userAdd":...,"userId":...,"userName":...,"userNum":...,"zm":..., "档案状态":"R:已建档"}
     * sysInfo : {"error":"00","serialId":null,"sucessFlag":"1"}
     */

    private ItemBean item;
    private SysInfoBean sysInfo;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public SysInfoBean getSysInfo() {
        return sysInfo;
    }

    public void setSysInfo(SysInfoBean sysInfo) {
        this.sysInfo = sysInfo;
    }

    public static class SysInfoBean {
        /**
         * error : 00
         * serialId : null
         * sucessFlag : 1
         */

        private String error;
        /**
         * serialId is an Object, and the sample shows null here. Whatever type arrives is kept, so
         * a reader must check it before casting.
         */
        private Object serialId;
        /**
         * error and sucessFlag are strings, so a value like 00 keeps its leading zero and is
         * compared as text.
         */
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
         * area : 企业集团客户
         * buildDate : 2011-06-03
         * qfDate : 0
         * qfMoney : 0
         * sl : 127
         * 档案状态 : R:已建档
         */

        private String area;
        private String buildDate;
        /**
         * qfDate, qfMoney and sl hold numbers as text, as in the sample's 0 and 127, so sums or
         * comparisons need a parse step first.
         */
        private String qfDate;
        private String qfMoney;
        private String sl;
        private String userAdd;
        private String userId;
        private String userName;
        private String userNum;
        private String zm;
        private Object 档案状态;
        /**
         * 用户名 and userName are separate fields, as are 用户地址 and userAdd. Setting one never changes
         * the other, and the Chinese-named ones are Object, so they take any value type.
         */
        private Object 用户名;

        public Object get用户名() {
            return 用户名;
        }

        public void set用户名(Object 用户名) {
            this.用户名 = 用户名;
        }

        public Object get用户地址() {
            return 用户地址;
        }

        public void set用户地址(Object 用户地址) {
            this.用户地址 = 用户地址;
        }

        /**
         * This field is declared after its own accessors, which Java allows; where a field sits in
         * the class does not affect the getters and setters that use it.
         */
        private Object 用户地址;

        public Object get档案状态() {
            return 档案状态;
        }

        public void set档案状态(Object 档案状态) {
            this.档案状态 = 档案状态;
        }

        public String getUserAdd() {
            return userAdd;
        }

        public void setUserAdd(String userAdd) {
            this.userAdd = userAdd;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getUserNum() {
            return userNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public String getQfMoney() {
            return qfMoney;
        }

        public void setQfMoney(String qfMoney) {
            this.qfMoney = qfMoney;
        }

        public String getQfDate() {
            return qfDate;
        }

        public void setQfDate(String qfDate) {
            this.qfDate = qfDate;
        }

        public String getBuildDate() {
            return buildDate;
        }

        public void setBuildDate(String buildDate) {
            this.buildDate = buildDate;
        }

        public String getZm() {
            return zm;
        }

        public void setZm(String zm) {
            this.zm = zm;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }
    }
}
