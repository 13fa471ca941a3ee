/*
 * Carries a staffId string and an int type; type reads 0 until set and accepts any int value.
 */
package com.zallatix.wmxt.model;

public class ToOddStafflikeBean {
    private String staffId;
    private int type;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
