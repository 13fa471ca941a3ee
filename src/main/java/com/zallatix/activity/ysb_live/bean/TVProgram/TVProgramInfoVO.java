package com.zallatix.activity.ysb_live.bean.TVProgram;

import java.io.Serializable;

/**
 * One TV channel. Serializable, because it travels to DemandTVListActivity in a Bundle; url is the
 * address of its programme list, cid the id its comments hang on.
 */
public class TVProgramInfoVO implements Serializable {
    private String channelname;
    private String icon;
    private String url;
    private String cid;

    public TVProgramInfoVO(String channelname, String icon, String url, String cid) {
        this.channelname = channelname;
        this.icon = icon;
        this.url = url;
        this.cid = cid;
    }

    public String getChannelname() {
        return channelname;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getCid() {
        return cid;
    }
}
