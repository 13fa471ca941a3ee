/*
 * Holds a page of DataListBean entries and a totalPage count; nothing ties totalPage to the list
 * length.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ToAutoPayPagerBean {
    private int totalPage;
    /**
     * Stored and returned by reference; null until setDataList.
     */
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
        /**
         * createTime is an unparsed string.
         */
        private String createTime;
        private String note;
        /**
         * actualAmount is a string, not a number, so sorting or summing requires parsing first;
         * plain string order puts "10" before "9".
         */
        private String actualAmount;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }
    }
}
