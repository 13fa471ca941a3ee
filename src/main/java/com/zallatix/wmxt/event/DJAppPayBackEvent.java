package com.zallatix.wmxt.event;

/**
 * 处理返回余额缴费后的回调
 */
public class DJAppPayBackEvent {

    /**
     * Starts at -1, but the only constructor always overwrites it with the caller's type.
     */
    public int type = -1;

    /**
     * 初始化
     *
     * @param type 回调类型
     */
    public DJAppPayBackEvent(int type) {
        this.type = type;
    }
}
