/*
 * Wraps a list of DataListBean entries, each pairing a createTime string with a taskNo string.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ToAddDescriptionBean {
    /**
     * Null until set; stored and returned by reference, so the caller's list is shared.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * createTime is a raw string, never parsed here.
         */
        private String createTime;
        private String taskNo;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }
    }
}
