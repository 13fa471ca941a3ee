/*
 * Groups six string fields (name, sex, idnumber, fileid, fileurl and bankCardNo) behind plain
 * getters and setters, with no checks or conversion. Every field starts null and each setter
 * overwrites without validation, so callers must handle absent or malformed values themselves.
 */
package com.zallatix.wmxt.model;

public class UpIdScanBean {
    private String name;
    private String sex;
    private String idnumber;
    private String fileid;
    private String fileurl;
    /**
     * bankCardNo is kept as text, so leading zeros stay intact.
     */
    private String bankCardNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
