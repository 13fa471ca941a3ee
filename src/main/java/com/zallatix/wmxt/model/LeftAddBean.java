/*
 * Holds a profession name and an icon string, both stored and returned unchanged and null until
 * set.
 */
package com.zallatix.wmxt.model;

public class LeftAddBean {
    private String professionName;
    private String icon;

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
