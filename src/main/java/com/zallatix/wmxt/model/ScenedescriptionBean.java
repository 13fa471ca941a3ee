/*
 * Holds one note string, null until set, with no validation.
 */
package com.zallatix.wmxt.model;

public class ScenedescriptionBean {
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
