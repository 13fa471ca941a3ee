/*
 * Holds one page of entries: a page count and a list whose entries each carry content, title and
 * createTime as plain strings. Values pass straight through the setters to the getters without
 * parsing or checks.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class NoticeByPage {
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
        private String content;
        private String title;
        /**
         * Kept as a string, so no date format is checked here; any ordering by time falls to
         * whoever parses it.
         */
        private String createTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
