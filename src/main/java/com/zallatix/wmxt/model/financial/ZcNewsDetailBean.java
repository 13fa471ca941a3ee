/*
 * Holds the detail of one news item as a mutable bean of seventeen private fields, each read and
 * written only through its own getter and setter. No method validates, converts or derives a
 * value. Each setter overwrites its field and each getter returns it as stored.
 */
package com.zallatix.wmxt.model.financial;

public class ZcNewsDetailBean {

    /**
     * id is a primitive int, so a bean whose id was never set reads as 0 rather than null, and
     * callers cannot tell a missing id from a real id of 0.
     */
    private int id;
    private String title;
    /**
     * infoType, topFlag, infoState, deleteFlag and showHome are plain ints with no range check. A
     * setter accepts any int, including negatives, and the getter returns it unchanged.
     */
    private int infoType;
    private String sourceUrl;
    private String topImage;
    private String infoContent;
    private int topFlag;
    /**
     * issueTime, dateCreated and dateUpdated are kept as raw strings with no parsing or format
     * rule here. Ordering them is textual, so the string "2" sorts after "10".
     */
    private String issueTime;
    private int infoState;
    private int deleteFlag;
    /**
     * createBy and updateBy default to 0 when unset, like every int field here, while the unset
     * String fields default to null.
     */
    private int createBy;
    private String dateCreated;
    private int updateBy;
    private String dateUpdated;
    private int showHome;
    private int selTotal;
    /**
     * ranking is text while selTotal is an int, so numeric ordering by ranking needs the caller to
     * parse it first.
     */
    private String ranking;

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

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public int getInfoState() {
        return infoState;
    }

    public void setInfoState(int infoState) {
        this.infoState = infoState;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public int getShowHome() {
        return showHome;
    }

    public void setShowHome(int showHome) {
        this.showHome = showHome;
    }

    public int getSelTotal() {
        return selTotal;
    }

    public void setSelTotal(int selTotal) {
        this.selTotal = selTotal;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }
}
