/*
 * Dagger component for RechargeActivity, drawing bindings from RechargeModule and the ApiService
 * NetComponent exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RechargeModule;
import com.zallatix.wmxt.ui.gjk.RechargeActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = RechargeModule.class)
public interface RechargeComponent {

    void inject(RechargeActivity rechargeActivity);
}
