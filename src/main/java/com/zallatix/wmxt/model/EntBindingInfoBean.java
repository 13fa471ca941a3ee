/*
 * Represents one page of binding entries: a total page count plus a list of entries, each an id
 * with a serial number string. Neither level implements Serializable, and the list is stored and
 * returned by reference without copying.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class EntBindingInfoBean {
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
        private String id;
        private String serialno;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }
    }
}
