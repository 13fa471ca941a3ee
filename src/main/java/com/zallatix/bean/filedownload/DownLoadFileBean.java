/*
 * One row of downloadtable as plain text fields with no defaults, so each getter returns null
 * until its setter runs.
 */
package com.zallatix.bean.filedownload;

/**
 * 下载文件记录（downloadtable 的一行）。downloadStatus 是文本："0" 成功，"1" 失败，"2" 下载中。
 */
public class DownLoadFileBean {
    private String fileName;
    private String fileUrl;
    private String filePath;
    /**
     * Text, not a timestamp; ordering rows by it needs parsing.
     */
    private String downloadTime;
    /**
     * Compare with "0".equals(status) rather than ==, since the codes are strings; a null status
     * matches none of the three.
     */
    private String downloadStatus;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
