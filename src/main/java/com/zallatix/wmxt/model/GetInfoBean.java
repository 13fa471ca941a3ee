/*
 * Holds one string value, null until setValue runs.
 */
package com.zallatix.wmxt.model;

public class GetInfoBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
