/*
 * Wraps a list of entries, each describing one located task: scene name and icon, coordinates,
 * deadline, address, description, distance and reward, plus a favorite flag and a selection flag.
 * The outer class only holds the list reference, which it takes in and returns without copying.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class CivicafListBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String id;
        private String sceneName;
        private String sceneIcon;
        /**
         * Latitude and longitude are doubles with no range check, so values outside -90..90 or
         * -180..180 are stored as given.
         */
        private double latitude;
        private double longitude;
        /**
         * The accessors are named isIsFavorite and setIsFavorite, so JavaBeans introspection sees
         * a boolean property called isFavorite, not favorite.
         */
        private boolean isFavorite;
        private String deadline;
        private String taskAddress;
        private String taskDescription;
        /**
         * distance and reward are doubles stored as received. Nothing here derives distance from
         * the coordinates.
         */
        private double distance;
        private double reward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getSceneIcon() {
            return sceneIcon;
        }

        public void setSceneIcon(String sceneIcon) {
            this.sceneIcon = sceneIcon;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        /**
         * Unlike the other fields, this one is public, has no accessors and defaults to false. It
         * is read and written directly, so JavaBeans introspection does not list it as a property.
         */
        public boolean isSelected;
    }
}
