/*
 * Holds one boolean flag set by the only constructor, so its false default never survives
 * construction.
 */
package com.zallatix.wmxt.event;

/**
 * 处理返回的
 */
public class PersonBackEvent {

    public boolean isMainCenter = false;
    /**
     * 初始化
     *
     * @param isMainCenter 是否回到首页
     */
    public PersonBackEvent(boolean isMainCenter) {
        this.isMainCenter = isMainCenter;
    }
}
