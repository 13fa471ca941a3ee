package com.zallatix.wmxt.event;

/**
 * 下载返回处理
 */
public class WebDownBackEvent {

    /**
     * Set only by the constructor argument; the false initializer is always overwritten.
     */
    public boolean isMainCenter = false;

    /**
     * 初始化  下载返回
     *
     * @param isMainCenter 是否回到首页
     */
    public WebDownBackEvent(boolean isMainCenter) {
        this.isMainCenter = isMainCenter;
    }
}
