/*
 * Wraps a list of id and name pairs, with no page count, unlike the paged models beside it. The
 * list is null until setDataList runs, and an entry's int id reads 0 until set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class OddTypeBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
