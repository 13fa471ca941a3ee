/*
 * Holds a show-bar setting typed as a string rather than a boolean.
 */
package com.zallatix.wmxt.model;

public class MoreuseUrlBean {
    private String isShowBar;

    public String getIsShowBar() {
        return isShowBar;
    }

    public void setIsShowBar(String isShowBar) {
        this.isShowBar = isShowBar;
    }
}
