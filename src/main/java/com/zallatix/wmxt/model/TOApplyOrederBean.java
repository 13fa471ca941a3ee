/*
 * Holds one plantOrderId string, null until set, stored exactly as passed.
 */
package com.zallatix.wmxt.model;

public class TOApplyOrederBean {
    private String plantOrderId;

    public String getPlantOrderId() {
        return plantOrderId;
    }

    public void setPlantOrderId(String plantOrderId) {
        this.plantOrderId = plantOrderId;
    }
}
