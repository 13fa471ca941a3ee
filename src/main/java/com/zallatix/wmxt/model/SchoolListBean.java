/*
 * Wraps a list of entries, each pairing a name string with an id string, as plain mutable fields.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class SchoolListBean {
    /**
     * Null until setDataList is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getDataList.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
