/*
 * Wraps one BindingHealthCardListBean.HealthCardInfoListBean entry in a public, mutable field that
 * the constructor sets as given, null included.
 */
package com.zallatix.wmxt.event;

import com.zallatix.wmxt.model.BindingHealthCardListBean;

/**
 * 处理高频
 */
public class FrequentBackEvent {

    /**
     * 初始化
     *
     * @param bean HealthCardInfoListBean
     */
    public FrequentBackEvent(BindingHealthCardListBean.HealthCardInfoListBean bean) {
        this.bean = bean;
    }

    public BindingHealthCardListBean.HealthCardInfoListBean bean;
}
