package com.zallatix.wmxt.ui.adapter.right;

/**
 * 全局常量
 */
public class CommonData {

    /**
     * 当前数据类型 是否为title数据
     */
    public static final int TITLETAG = 11;

}
