package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;

/**
 * One live broadcast of a space; either field can be empty, and callers fall back to the space's
 * own name and head picture.
 */
public class LiveInfoesVO implements Serializable {
    private String liveTitle;
    private String liveCoverUrl;

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveCoverUrl() {
        return liveCoverUrl;
    }

    public void setLiveCoverUrl(String liveCoverUrl) {
        this.liveCoverUrl = liveCoverUrl;
    }
}
