/*
 * Carries one piece of content text plus the areaId and userId strings tied to it, all unvalidated
 * and null until set.
 */
package com.zallatix.wmxt.model;

public class UserFeedBean {
    private String content;
    private String areaId;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
