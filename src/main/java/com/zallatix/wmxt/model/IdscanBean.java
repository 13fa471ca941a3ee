/*
 * Describes a file sent for recognition: its content, category, name and type as strings, plus an
 * int ocr type that reads 0 when never set.
 */
package com.zallatix.wmxt.model;

public class IdscanBean {
    /**
     * Holds the whole content as one string, so its size is bounded only by memory.
     */
    private String content;
    private String fileCategory;
    private String fileName;
    private String fileType;
    private int ocrType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getOcrType() {
        return ocrType;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }
}
