/*
 * Carries one categoryid string, null until set; the setter stores it without checks.
 */
package com.zallatix.wmxt.model;

public class NativeFolderBean {
    private String categoryid;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }
}
