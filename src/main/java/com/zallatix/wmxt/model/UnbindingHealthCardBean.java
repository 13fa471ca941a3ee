/*
 * Holds a single healthId string, null until setHealthId is called, with no validation.
 */
package com.zallatix.wmxt.model;

public class UnbindingHealthCardBean {
    private String healthId;

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }
}
