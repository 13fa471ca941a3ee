package com.zallatix.activity.ysb_live.bean.TVProgram;

import java.io.Serializable;

/**
 * A configuration entry; value holds the channel list as a JSON array string.
 */
public class TVProgramVO implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
