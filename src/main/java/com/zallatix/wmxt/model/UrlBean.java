/*
 * Supplies banner entries whose image source, read through getXBannerUrl, is the url field.
 */
package com.zallatix.wmxt.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class UrlBean extends SimpleBannerInfo {


    public String notes;
    public String jupUrl;
    public String url;

    /**
     * Returns url as the image source. notes and jupUrl play no part in it.
     */
    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
