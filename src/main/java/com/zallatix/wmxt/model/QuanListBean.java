/*
 * Groups pageNum, pageSize and appId, all as strings, so the paging numbers are not checked for
 * being numeric or positive here; each reads null until set.
 */
package com.zallatix.wmxt.model;

public class QuanListBean {
    private String pageNum;
    private String pageSize;
    private String appId;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
