/*
 * Carries one hospital code string through a plain getter and setter pair; it is null until set.
 */
package com.zallatix.wmxt.model;

/**
 * Description：网络科室选择的数据
 */

public class OfficeInfoBean {
    private String hospitalcode;

    public String getHospitalcode() {
        return hospitalcode;
    }

    public void setHospitalcode(String hospitalcode) {
        this.hospitalcode = hospitalcode;
    }
}
