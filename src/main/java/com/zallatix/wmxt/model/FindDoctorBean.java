/*
 * Holds a hospitalcode and officecode pair as plain strings; both are null until set, and neither
 * is checked or trimmed.
 */
package com.zallatix.wmxt.model;

public class FindDoctorBean {

    private String hospitalcode;
    private String officecode;

    public String getHospitalcode() {
        return hospitalcode;
    }

    public void setHospitalcode(String hospitalcode) {
        this.hospitalcode = hospitalcode;
    }

    public String getOfficecode() {
        return officecode;
    }

    public void setOfficecode(String officecode) {
        this.officecode = officecode;
    }
}
