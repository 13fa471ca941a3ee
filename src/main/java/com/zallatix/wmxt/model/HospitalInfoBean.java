/*
 * Holds one area code string, null until setAreacode is called.
 */
package com.zallatix.wmxt.model;

public class HospitalInfoBean {
    private String areacode;

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }
}
