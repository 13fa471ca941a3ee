/*
 * Dagger component that injects OpenNfcRechargeActivity using OpenNfcRechargeModule and the
 * ApiService obtained from the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.OpenNfcRechargeModule;
import com.zallatix.wmxt.ui.gjk.OpenNfcRechargeActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = OpenNfcRechargeModule.class)
public interface OpenNfcRechargeComponent {

    void inject(OpenNfcRechargeActivity openNfcRechargeActivity);
}
