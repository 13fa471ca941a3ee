/*
 * Carries a serial number and a type, both Strings with plain accessors and no check on their
 * values, each null until set.
 */
package com.zallatix.wmxt.model;

public class CloseAutoPayBean {
    private String serialNo;
    private String type;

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
}
