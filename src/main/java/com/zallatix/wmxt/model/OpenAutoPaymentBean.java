/*
 * Groups four strings, serialNo, type, password and userId, each null until its setter runs. The
 * class does no validation; the setters store whatever they receive, including null or empty
 * strings.
 */
package com.zallatix.wmxt.model;

public class OpenAutoPaymentBean {
    private String serialNo;
    private String type;
    private String password;
    private String userId;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
