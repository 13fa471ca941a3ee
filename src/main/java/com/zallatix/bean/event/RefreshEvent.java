package com.zallatix.bean.event;

/**
 * EventBus 刷新事件；msg 是事件编号（如 919 获取商品、920 初始化分类 tab、921 刷新订单）。
 */
public class RefreshEvent {
    private int msg;

    public RefreshEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
