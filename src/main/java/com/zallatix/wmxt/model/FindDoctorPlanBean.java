/*
 * Adds a doccode to the same hospitalcode and officecode pair, but does not extend FindDoctorBean.
 * The two fields are therefore duplicated rather than inherited, and a change to one class does
 * not reach the other.
 */
package com.zallatix.wmxt.model;

public class FindDoctorPlanBean {

    private String doccode;
    private String hospitalcode;
    private String officecode;

    public String getDoccode() {
        return doccode;
    }

    public void setDoccode(String doccode) {
        this.doccode = doccode;
    }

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
