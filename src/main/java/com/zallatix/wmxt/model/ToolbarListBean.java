/*
 * Pairs a toolbar label string with an int icon value that defaults to 0.
 */
package com.zallatix.wmxt.model;

public class ToolbarListBean {

    /**
     * Spelled toolbatName; getToolbatName and setToolbatName follow it.
     */
    private String toolbatName;
    private int toolbarIcon;

    public String getToolbatName() {
        return toolbatName;
    }

    public void setToolbatName(String toolbatName) {
        this.toolbatName = toolbatName;
    }

    public int getToolbarIcon() {
        return toolbarIcon;
    }

    public void setToolbarIcon(int toolbarIcon) {
        this.toolbarIcon = toolbarIcon;
    }
}
