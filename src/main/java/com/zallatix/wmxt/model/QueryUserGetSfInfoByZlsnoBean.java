/*
 * Wraps a query result in two parts: a SysInfoBean with error text, a serial id and a success
 * flag, and a list of ItemBean rows. The example in SysInfoBean shows a failed check reported with
 * sucessFlag N and a null serialId, so readers should check the flag before using item, which may
 * then be null or empty. Every value in a row is kept as a string, money and dates included.
 */
package com.zallatix.wmxt.model;

import java.util.List;

/**
 * Description：根据终端命令查询是否领取过服务费功能，存储返回对象的实体类
 */

public class QueryUserGetSfInfoByZlsnoBean {

    private SysInfoBean sysInfo;
    private List<ItemBean> item;

    public SysInfoBean getSysInfo() {
        return sysInfo;
    }

    public void setSysInfo(SysInfoBean sysInfo) {
        this.sysInfo = sysInfo;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class SysInfoBean {
        /**
         * error : usergetsfquery-004,领取服务费查询,校验失败,用户姓名或者地址没有填写
         * serialId : null
         * sucessFlag : N
         */

        private String error;
        /**
         * Typed as Object, so it can hold null, as in the example above, or any other value
         * without a cast.
         */
        private Object serialId;
        /**
         * Spelled sucessFlag, so code that fills or reads it must use that exact accessor name,
         * getSucessFlag.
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
        private String userName;
        private String userId;
        private String sfDate;
        private String getId;
        /**
         * Kept as a string, so sums or comparisons need a parse first, which throws
         * NumberFormatException on text that is not a number.
         */
        private String getMoney;
        private String getDate;
        private String sfHuman;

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

        public String getSfDate() {
            return sfDate;
        }

        public void setSfDate(String sfDate) {
            this.sfDate = sfDate;
        }

        public String getGetId() {
            return getId;
        }

        public void setGetId(String getId) {
            this.getId = getId;
        }

        public String getGetMoney() {
            return getMoney;
        }

        public void setGetMoney(String getMoney) {
            this.getMoney = getMoney;
        }

        public String getGetDate() {
            return getDate;
        }

        public void setGetDate(String getDate) {
            this.getDate = getDate;
        }

        public String getSfHuman() {
            return sfHuman;
        }

        public void setSfHuman(String sfHuman) {
            this.sfHuman = sfHuman;
        }
    }
}
