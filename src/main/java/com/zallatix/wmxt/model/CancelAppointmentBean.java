/*
 * Holds healthId, kid and a type code for one request, with plain accessors and no checks.
 */
package com.zallatix.wmxt.model;

public class CancelAppointmentBean {
    private String healthId;
    private String kid;
    /**
     * An int, so an unset value reads 0.
     */
    private int type;

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
