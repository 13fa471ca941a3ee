/*
 * Represents one page of record entries: a total page count and a list of entries, each holding
 * notes, a transaction time, a payment time and a payment fee. Every entry field is a String, so
 * times and the fee are stored as given with no parsing.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class DrivingRecordBean {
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

    public static class DataListBean {
        private String notes;
        private String transTime;
        private String payTime;
        /**
         * The fee is text, so summing fees means parsing each one first. A null or non-numeric fee
         * is not caught here.
         */
        private String payFee;

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayFee() {
            return payFee;
        }

        public void setPayFee(String payFee) {
            this.payFee = payFee;
        }
    }
}
