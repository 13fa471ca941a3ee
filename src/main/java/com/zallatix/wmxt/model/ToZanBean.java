/*
 * Holds an app ID, a life ID and a boolean flag that defaults to false.
 */
package com.zallatix.wmxt.model;

public class ToZanBean {

    private String appId;
    private boolean isAppraise;
    private String lifeId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Named isIsAppraise after the field isAppraise; setIsAppraise is its pair.
     */
    public boolean isIsAppraise() {
        return isAppraise;
    }

    public void setIsAppraise(boolean isAppraise) {
        this.isAppraise = isAppraise;
    }

    public String getLifeId() {
        return lifeId;
    }

    public void setLifeId(String lifeId) {
        this.lifeId = lifeId;
    }
}
