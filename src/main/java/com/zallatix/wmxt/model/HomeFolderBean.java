/*
 * Holds a category id string and an int top difference, which reads 0 when never set; both are
 * stored and returned unchanged.
 */
package com.zallatix.wmxt.model;

public class HomeFolderBean {
    private String categoryid;
    private int topdifference;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public int getTopdifference() {
        return topdifference;
    }

    public void setTopdifference(int topdifference) {
        this.topdifference = topdifference;
    }
}
