/*
 * Holds feedback text as an opinion and a reason, plus an int type code that reads 0 when never
 * set; no field is checked or trimmed.
 */
package com.zallatix.wmxt.model;

public class FeedBackBean {
    private String opinion;
    private String reason;
    private int type;

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
