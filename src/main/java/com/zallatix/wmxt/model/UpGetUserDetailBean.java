/*
 * Holds one SESSION string whose accessor names keep its upper-case spelling.
 */
package com.zallatix.wmxt.model;

public class UpGetUserDetailBean {
    private String SESSION;

    public String getSESSION() {
        return SESSION;
    }

    public void setSESSION(String SESSION) {
        this.SESSION = SESSION;
    }
}
