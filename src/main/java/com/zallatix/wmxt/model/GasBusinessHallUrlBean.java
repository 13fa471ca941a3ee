/*
 * Holds one jump URL string, returned exactly as set and null until then.
 */
package com.zallatix.wmxt.model;

public class GasBusinessHallUrlBean {
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
