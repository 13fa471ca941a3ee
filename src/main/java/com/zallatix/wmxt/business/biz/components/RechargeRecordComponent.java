/*
 * Dagger component injecting RechargeRecordActivity from RechargeRecordModule plus the ApiService
 * provided through its NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RechargeRecordModule;
import com.zallatix.wmxt.ui.gjk.RechargeRecordActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = RechargeRecordModule.class)
public interface RechargeRecordComponent {

    void inject(RechargeRecordActivity rechargeRecordActivity);
}
