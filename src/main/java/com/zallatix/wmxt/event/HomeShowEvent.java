/*
 * Carries one flag, and the false initializer is always replaced because the only constructor
 * assigns it.
 */
package com.zallatix.wmxt.event;

/**
 * 首页立即充值事件处理。
 */
public class HomeShowEvent {

    public boolean isMainCenter = false;
    /**
     * 初始化
     *
     * @param isMainCenter 是否回到首页
     */
    public HomeShowEvent(boolean isMainCenter) {
        this.isMainCenter = isMainCenter;
    }
}
