/*
 * Wraps a list of DataListBean entries, each pairing an id and abilityName with two int codes,
 * abType and status. The wrapper adds no paging or count, so the number of entries comes only from
 * dataList itself, which is null until set.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class UserAbilityListBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * abType and status default to 0 when unset.
     */
    public static class DataListBean {
        private int abType;
        private String id;
        private String abilityName;
        private int status;

        public int getAbType() {
            return abType;
        }

        public void setAbType(int abType) {
            this.abType = abType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAbilityName() {
            return abilityName;
        }

        public void setAbilityName(String abilityName) {
            this.abilityName = abilityName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
