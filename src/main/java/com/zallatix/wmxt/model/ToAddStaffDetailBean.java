/*
 * Flat mutable record of one staff entry: string fields for ids, contact, text and service
 * details, plus three int fields. No method validates or links values; each getter returns exactly
 * what its setter stored.
 */
package com.zallatix.wmxt.model;

public class ToAddStaffDetailBean {
    /**
     * id and userId are separate strings; nothing here requires them to match or differ.
     */
    private String id;
    private String userId;
    private String name;
    private String phone;
    private String headPortrait;
    private String description;
    /**
     * heat, isPlatformAuth and likeStatus are primitive ints, so each reads 0 until set and cannot
     * mark an unknown value with null.
     */
    private int heat;
    /**
     * An int rather than a boolean, so it accepts any int value.
     */
    private int isPlatformAuth;
    private int likeStatus;
    private String servicePhoto;
    /**
     * servicePrice is a string, so any arithmetic needs the caller to parse it first, e.g. with
     * new BigDecimal(servicePrice).
     */
    private String servicePrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getIsPlatformAuth() {
        return isPlatformAuth;
    }

    public void setIsPlatformAuth(int isPlatformAuth) {
        this.isPlatformAuth = isPlatformAuth;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getServicePhoto() {
        return servicePhoto;
    }

    public void setServicePhoto(String servicePhoto) {
        this.servicePhoto = servicePhoto;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }
}
