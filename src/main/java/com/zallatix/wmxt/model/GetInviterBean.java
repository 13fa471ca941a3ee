/*
 * Records one inviter entry: an id, an appId, the inviter's phone and userId, the scanAgency and
 * scanIp values, and a createTime. Every field is a String with a plain getter and setter, so
 * createTime holds no parsed date and scanIp gets no format check. Each value stays null until
 * set.
 */
package com.zallatix.wmxt.model;

public class GetInviterBean {

    /**
     * id is only stored. No equals or hashCode is defined, so two beans with the same id are still
     * different objects in sets and maps.
     */
    private String id;
    private String appId;
    private String inviterPhone;
    private String inviterUserId;
    private String scanAgency;
    private String scanIp;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getInviterPhone() {
        return inviterPhone;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public String getScanAgency() {
        return scanAgency;
    }

    public void setScanAgency(String scanAgency) {
        this.scanAgency = scanAgency;
    }

    public String getScanIp() {
        return scanIp;
    }

    public void setScanIp(String scanIp) {
        this.scanIp = scanIp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
