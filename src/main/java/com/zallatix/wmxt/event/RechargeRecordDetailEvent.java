/*
 * Carries one boolean flag for the receiver to branch on, and the single constructor always
 * overwrites the false default.
 */
package com.zallatix.wmxt.event;

/**
 * 处理充值记录详情点击充值或者缴费的返回时候的判断
 *
 */
public class RechargeRecordDetailEvent {

    public boolean isMainCenter = false;
    /**
     * 初始化   处理回到主页时候的点击跳转问题
     *
     * @param isMainCenter 是否回到首页
     */
    public RechargeRecordDetailEvent(boolean isMainCenter) {
        this.isMainCenter = isMainCenter;
    }
}
