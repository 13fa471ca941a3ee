/*
 * Holds a single URL string that reads null until setUnicomURL stores one.
 */
package com.zallatix.wmxt.model;

public class UnicomURLBean {
    private String unicomURL;

    public String getUnicomURL() {
        return unicomURL;
    }

    public void setUnicomURL(String unicomURL) {
        this.unicomURL = unicomURL;
    }
}
