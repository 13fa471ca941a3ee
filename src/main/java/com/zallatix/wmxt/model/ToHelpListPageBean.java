/*
 * Holds one page of DataListBean entries plus a totalPage count. Each entry is a mutable record
 * mixing strings, two doubles, an int taskType and a boolean isFavorite. The outer bean stores and
 * returns its list reference as given, and no method relates totalPage to the number of entries.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ToHelpListPageBean {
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
     * Static nested class, buildable as new ToHelpListPageBean.DataListBean() without an outer
     * instance.
     */
    public static class DataListBean {
        private String id;
        /**
         * Defaults to false; the accessors isIsFavorite and setIsFavorite form a JavaBeans
         * property named isFavorite.
         */
        private boolean isFavorite;
        /**
         * reward and distance are doubles that read 0.0 when unset, indistinguishable from a real
         * zero.
         */
        private double reward;
        private String sceneName;
        private double distance;
        /**
         * deadline is an unparsed string.
         */
        private String deadline;
        /**
         * Any int is accepted and 0 is the unset value; nothing here maps it to named kinds.
         */
        private int taskType;
        private String taskAddress;
        private String taskDescription;
        /**
         * userImage is stored as plain text; nothing here checks or loads it.
         */
        private String userImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getTaskAddress() {
            return taskAddress;
        }

        public void setTaskAddress(String taskAddress) {
            this.taskAddress = taskAddress;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public void setTaskDescription(String taskDescription) {
            this.taskDescription = taskDescription;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }
    }
}
