/*
 * Carries lifeId, content and appId strings, each null until set.
 */
package com.zallatix.wmxt.model;

public class ToCommentBean {
    private String lifeId;
    /**
     * content is stored unchanged; no length limit, trimming or escaping happens here.
     */
    private String content;
    private String appId;

    public String getLifeId() {
        return lifeId;
    }

    public void setLifeId(String lifeId) {
        this.lifeId = lifeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
