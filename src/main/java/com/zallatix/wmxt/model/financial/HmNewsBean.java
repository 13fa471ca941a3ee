/*
 * Holds a news item as an int id and seven Strings, each with a getter and a setter that read or
 * write the field directly; no field is parsed or checked.
 */
package com.zallatix.wmxt.model.financial;

public class HmNewsBean {
    private int id;
    private String title;
    /**
     * The issue time is raw text, and no date parsing or ordering happens here.
     */
    private String issueTime;
    private String infoType;
    /**
     * sourceUrl and topImage are opaque Strings; nothing checks that they form valid URLs or
     * paths.
     */
    private String sourceUrl;
    /**
     * Body text and top text are stored separately; infoTopContent is not extracted from
     * infoContent.
     */
    private String infoContent;
    private String infoTopContent;
    private String topImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getInfoTopContent() {
        return infoTopContent;
    }

    public void setInfoTopContent(String infoTopContent) {
        this.infoTopContent = infoTopContent;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }
}
