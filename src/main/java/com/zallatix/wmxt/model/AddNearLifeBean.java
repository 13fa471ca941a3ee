/*
 * Mutable holder of ten request fields with one getter and one setter each and no other logic.
 * Every String field starts as null, while the two coordinates are primitive doubles.
 */
package com.zallatix.wmxt.model;

public class AddNearLifeBean {
    private String address;
    private String appId;
    /**
     * Unset latitude and longitude read as 0.0, a real point on the map, so the class cannot tell
     * a missing position from one at 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private String description;
    /**
     * deadline is kept as text; no date format is parsed or enforced here.
     */
    private String deadline;
    /**
     * picIds and videoIds are each a single String, not a list; this class neither splits nor
     * checks them.
     */
    private String picIds;
    private String videoIds;
    private String userId;
    private String demanderPhone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getPicIds() {
        return picIds;
    }

    public void setPicIds(String picIds) {
        this.picIds = picIds;
    }

    public String getVideoIds() {
        return videoIds;
    }

    public void setVideoIds(String videoIds) {
        this.videoIds = videoIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDemanderPhone() {
        return demanderPhone;
    }

    public void setDemanderPhone(String demanderPhone) {
        this.demanderPhone = demanderPhone;
    }
}
