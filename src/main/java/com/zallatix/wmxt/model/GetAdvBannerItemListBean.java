/*
 * Holds one banner item as three strings, an image path, a link and notes; unlike
 * HomeGXInfo.AdvBannerBean it adds the notes field, and the two types are not interchangeable.
 */
package com.zallatix.wmxt.model;

public class GetAdvBannerItemListBean {
    private String path;
    private String link;
    private String notes;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
