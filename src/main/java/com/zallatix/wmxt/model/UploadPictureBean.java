/*
 * Bundles the attributes of one upload as plain fields: app and user ids, category, name, type,
 * content and an ocrType code. ocrType is a boxed Integer, unlike the other numeric fields shown,
 * so it can be left null to mean unset rather than defaulting to 0; unboxing it while null throws
 * NullPointerException.
 */
package com.zallatix.wmxt.model;

public class UploadPictureBean {
    private String appId;
    private String fileCategory;
    private String fileName;
    private String fileType;
    private Integer ocrType;
    /**
     * content is stored as one String, unchanged, in whatever form the caller put it.
     */
    private String content;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(String fileCategory) {
        this.fileCategory = fileCategory;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
