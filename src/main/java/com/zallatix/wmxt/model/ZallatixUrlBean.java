/*
 * Holds one show-bar flag as text, null until set, with no parsing or checks here.
 */
package com.zallatix.wmxt.model;

/**
 * filename: ZallatixUrlBean.java
 * description: 人人帮URL解析model类 , {"isShowBar":"1"}
 */

public class ZallatixUrlBean {
    private String isShowBar;

    public String getIsShowBar() {
        return isShowBar;
    }

    public void setIsShowBar(String isShowBar) {
        this.isShowBar = isShowBar;
    }
}
