/*
 * Holds one page of entries: a page count plus a list of records with ids, int status codes, an
 * amount and time strings. Both the outer class and its nested entry class implement Serializable,
 * so a whole page can go through Java serialization, provided the list object passed to
 * setDataList is itself serializable.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape; adding or removing a
 * field changes it, and forms serialized before the change then fail to read back.
 */
public class OrderPagerBean implements Serializable {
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
        private String cardId;
        private String billId;
        /**
         * payStatus and writeStatus are bare int codes that read 0 when unset; this class gives no
         * meaning to any value.
         */
        private int payStatus;
        private int writeStatus;
        /**
         * An int, so the amount holds whole units only and tops out at Integer.MAX_VALUE.
         */
        private int rechargeAmount;
        private String createTime;
        private String payChannel;
        private String payTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getWriteStatus() {
            return writeStatus;
        }

        public void setWriteStatus(int writeStatus) {
            this.writeStatus = writeStatus;
        }

        public int getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(int rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
