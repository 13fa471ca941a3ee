/*
 * Holds the values for one NFC tag write request as five Strings set and read through plain
 * accessors with no checks; each field is null until set.
 */
package com.zallatix.wmxt.model;

/**
 * 用于写入NFC标签
 */
public class NfcApplyWriteBean {

    /**
     * The five fields are independent; the class neither combines nor validates them, so the
     * caller is responsible for any required format.
     */
    private String appId;
    private String appFileInfo;
    private String baseFileInfo;
    private String plantOrderId;
    private String qcInitInfo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppFileInfo() {
        return appFileInfo;
    }

    public void setAppFileInfo(String appFileInfo) {
        this.appFileInfo = appFileInfo;
    }

    public String getBaseFileInfo() {
        return baseFileInfo;
    }

    public void setBaseFileInfo(String baseFileInfo) {
        this.baseFileInfo = baseFileInfo;
    }

    public String getPlantOrderId() {
        return plantOrderId;
    }

    public void setPlantOrderId(String plantOrderId) {
        this.plantOrderId = plantOrderId;
    }

    public String getQcInitInfo() {
        return qcInitInfo;
    }

    public void setQcInitInfo(String qcInitInfo) {
        this.qcInitInfo = qcInitInfo;
    }
}
