/*
 * Carries one imagesUrl string, stored and returned as given, null until set.
 */
package com.zallatix.wmxt.model;

public class QuanBannerBean {
    private String imagesUrl;

    public String getImagesUrl() {
        return imagesUrl;
    }

    public void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
    }
}
