/*
 * Holds a page count and a list of entries that each carry a single cardId string. totalPage reads
 * 0 and dataList reads null until their setters run, and neither setter checks or copies its
 * argument.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class NfcBindBean {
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
        private String cardId;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
