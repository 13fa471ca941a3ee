/*
 * Wraps a list of service entries, each with an id, an address and a service name as strings; the
 * outer and inner classes only store and return what they are given.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ExtServiceBean {
    /**
     * Returned as the same list object that was set, not a copy, and null until set.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String id;
        private String address;
        private String serviceName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
