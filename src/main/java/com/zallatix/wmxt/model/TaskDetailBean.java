/*
 * A flat, mutable record of one task's details: string fields, two doubles, an int, a boolean and
 * a list of picture strings. Each value is an independent getter and setter pair, with no parsing,
 * validation or derived values.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class TaskDetailBean {
    private String taskId;
    private String taskNo;
    private String content;
    /**
     * deadline is kept as an unparsed string.
     */
    private String deadline;
    /**
     * Reads 0.0 when unset, the same as a real distance of zero.
     */
    private double distance;
    private String phone;
    /**
     * Null until set; the setter keeps the caller's list, so adding to it afterwards changes what
     * getPictures returns.
     */
    private List<String> pictures;
    private double reward;
    private String sceneName;
    private String userAddress;
    /**
     * Primitive int, so it reads 0 when unset.
     */
    private int beans;
    /**
     * A boolean that defaults to false; its accessors are isIsFavorite and setIsFavorite, which
     * JavaBeans introspection reads as a property named isFavorite.
     */
    private boolean isFavorite;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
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

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public int getBeans() {
        return beans;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
