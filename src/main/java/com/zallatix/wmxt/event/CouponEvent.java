/*
 * Carries no data, so only its type tells receivers anything.
 */
package com.zallatix.wmxt.event;

/**
 * 选择优惠券时发送的事件
 */
public class CouponEvent {

    public CouponEvent() {
    }
}
