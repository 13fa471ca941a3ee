/*
 * Dagger component that fills RefundActivity's injected fields from RefundModule and
 * NetComponent's ApiService.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RefundModule;
import com.zallatix.wmxt.ui.gjk.RefundActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = RefundModule.class)
public interface RefundComponent {

    void inject(RefundActivity refundActivity);
}
