package com.zallatix.activity.ysb_live.bean.result;

import java.io.Serializable;

/**
 * One on-demand programme of a channel: its title, video address and cover picture.
 */
public class RSTVProgram implements Serializable {
    private String title;
    private String videourl;
    private String pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
