/*
 * Groups fourteen strings: a device id; doctor code, job name, job type and name; price; register
 * date, time and type; hospital and office codes; a health id; and hospital and office names.
 * Every field reads null until set, and the setters store values without checks, so a half-filled
 * instance is possible and callers must set each field they depend on.
 */
package com.zallatix.wmxt.model;

public class RegAppointmentBean {
    private String deviceId;
    /**
     * docCode and docName are held separately, as are hospitalCode and hospitalName and officeCode
     * and officeName; nothing keeps each code matched to its name.
     */
    private String docCode;
    private String docJobName;
    private String docJobType;
    private String docName;
    /**
     * Price is text, so any sum or comparison needs parsing first, and a value with a currency
     * sign or comma would fail a plain numeric parse.
     */
    private String price;
    /**
     * registerDate and registerTime are separate strings with no format enforced.
     */
    private String registerDate;
    private String registerTime;
    private String registerType;
    private String hospitalCode;
    private String officeCode;
    private String healthId;
    private String hospitalName;
    private String officeName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getDocJobName() {
        return docJobName;
    }

    public void setDocJobName(String docJobName) {
        this.docJobName = docJobName;
    }

    public String getDocJobType() {
        return docJobType;
    }

    public void setDocJobType(String docJobType) {
        this.docJobType = docJobType;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
}
