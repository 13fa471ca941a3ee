/*
 * Holds one page of a list: a page count plus a list of entries, each entry a flat record of task
 * fields held as strings, ints and a double. Callers read totalPage and dataList through getters,
 * and the setters store values as given, with no checks or copies, so the entry list is shared
 * with whoever passed it in.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class MyfavoriteBean {
    private int totalPage;
    /**
     * Stays null until setDataList runs; getDataList returns that same list object, so changes
     * made through it are seen by every holder.
     */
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
     * Static nested, so entries can be built without an outer MyfavoriteBean; several other model
     * classes declare their own DataListBean, so imports must name the outer class.
     */
    public static class DataListBean {
        private String taskid;
        /**
         * An int that reads 0 when never set, so an unset value and an explicit 0 look the same.
         */
        private int favoritecancelled;
        private String reward;
        private String sceneName;
        private double distance;
        private String deadline;
        private int status;
        private String address;
        private String description;
        private String userimage;

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public int getFavoritecancelled() {
            return favoritecancelled;
        }

        public void setFavoritecancelled(int favoritecancelled) {
            this.favoritecancelled = favoritecancelled;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUserimage() {
            return userimage;
        }

        public void setUserimage(String userimage) {
            this.userimage = userimage;
        }
    }
}
