/*
 * Holds one page of a paged listing: a page count plus a list of entries, each entry a description
 * and a path, all kept as plain fields with getters and setters and no checks.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class EntFileByPageBean {
    /**
     * Stays 0 when never set, so an unset page count reads as zero pages.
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

    public static class DataListBean {
        private String description;
        private String path;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
