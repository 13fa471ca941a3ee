/*
 * Holds one boolean show flag that reads false until setIsShow is called.
 */
package com.zallatix.wmxt.model;

public class HelpCenterBean {
    private boolean isShow;

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
