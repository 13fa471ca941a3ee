/*
 * Holds a single grantPhone string, and the setter stores it unchecked.
 */
package com.zallatix.wmxt.model;

public class AgentSignBean {

    private String grantPhone;

    public String getGrantPhone() {
        return grantPhone;
    }

    public void setGrantPhone(String grantPhone) {
        this.grantPhone = grantPhone;
    }
}
