/*
 * Carries a totalPage count and a list of DataListBean entries, each a mutable record of string
 * fields plus a double reward and an int status. The outer bean stores and returns the list
 * reference without copying, so entries are shared with the caller. No method derives one field
 * from another; every value is whatever was set, or its default.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class SuppliersBean {
    /**
     * Zero until set; nothing compares it to dataList.size().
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

    /**
     * Static nested class, constructible on its own as new SuppliersBean.DataListBean().
     */
    public static class DataListBean {
        private String id;
        private String sceneId;
        private String supplierPhone;
        private String taskNo;
        private String address;
        /**
         * closeTime is a raw string; no parsing or date check happens here.
         */
        private String closeTime;
        private String demander;
        private String description;
        /**
         * A double, so it reads 0.0 when unset and holds binary floating-point values; summing 0.1
         * and 0.2 gives 0.30000000000000004.
         */
        private double reward;
        private String sceneName;
        /**
         * The lowercase i in sceneimage differs from sceneName, and the accessors follow that
         * spelling as getSceneimage and setSceneimage.
         */
        private String sceneimage;
        /**
         * An int that reads 0 when unset; no method limits it to particular codes.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public void setSupplierPhone(String supplierPhone) {
            this.supplierPhone = supplierPhone;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getDemander() {
            return demander;
        }

        public void setDemander(String demander) {
            this.demander = demander;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getSceneimage() {
            return sceneimage;
        }

        public void setSceneimage(String sceneimage) {
            this.sceneimage = sceneimage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
