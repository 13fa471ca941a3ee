/*
 * Gathers everything about one task being changed: map position, reward, picture list, remark,
 * scene and task ids, deadline, and the user's id, nickname, phone and address. All twelve fields
 * are plain storage with no checks or conversions.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class ModifyTaskBean {
    /**
     * Both coordinates are doubles that read 0.0 when unset, so an unset position looks the same
     * as the point 0,0.
     */
    private double latitude;
    private double longitude;
    private String nickName;
    /**
     * Stored by reference: adding to the list obtained from getPictureList changes this task's
     * list too.
     */
    private List<String> pictureList;
    private String remark;
    private double reward;
    private String sceneId;
    /**
     * taskId and sceneId are separate strings; nothing here ties one to the other.
     */
    private String taskId;
    private String userAddress;
    private String userPhone;
    /**
     * A raw string with no date parsing, so its format is whatever the setter was given.
     */
    private String deadline;
    private String userId;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
