/*
 * Same single value field as GetInfoBean, but a distinct type.
 */
package com.zallatix.wmxt.model;

public class InfoBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
