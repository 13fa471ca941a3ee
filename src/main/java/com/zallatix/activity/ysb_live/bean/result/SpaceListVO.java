/*
 * Serializable holder for a meeting space's text fields and its list of LiveInfoesVO entries.
 * Access is through plain getters and setters that do no checks, and a toString prints every
 * field.
 */
package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;
import java.util.List;

public class SpaceListVO implements Serializable {
    // 会议空间ID
    private String spaceId;
    // 会议发布人头像
    private String userHeadUrl;
    // 会议空间名称
    private String spaceName;
    // 会议空间地址
    private String spaceAddress;
    // 会议空间简介
    private String spaceInfo;
    /**
     * Stored and returned by reference, so edits to the list returned by getLiveInfoes change this
     * object.
     */
    private List<LiveInfoesVO> liveInfoes;

    public List<LiveInfoesVO> getLiveInfoes() {
        return liveInfoes;
    }

    public void setLiveInfoes(List<LiveInfoesVO> liveInfoes) {
        this.liveInfoes = liveInfoes;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceAddress() {
        return spaceAddress;
    }

    public void setSpaceAddress(String spaceAddress) {
        this.spaceAddress = spaceAddress;
    }

    public String getSpaceInfo() {
        return spaceInfo;
    }

    public void setSpaceInfo(String spaceInfo) {
        this.spaceInfo = spaceInfo;
    }

    @Override
    public String toString() {
        // Quotes the five strings but not the list, whose text comes from the list's own toString
        // and so from each LiveInfoesVO's toString. A null string field prints as 'null' inside
        // the quotes.
        return "SpaceListVO{" +
                "spaceId='" + spaceId + '\'' +
                ", userHeadUrl='" + userHeadUrl + '\'' +
                ", spaceName='" + spaceName + '\'' +
                ", spaceAddress='" + spaceAddress + '\'' +
                ", spaceInfo='" + spaceInfo + '\'' +
                ", liveInfoes=" + liveInfoes +
                '}';
    }
}
