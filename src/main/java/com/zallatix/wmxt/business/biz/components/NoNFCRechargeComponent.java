/*
 * Dagger component that injects NoNFCRechargeActivity, drawing on NoNFCRechargeModule and on the
 * ApiService exposed by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NoNFCRechargeModule;
import com.zallatix.wmxt.ui.gjk.NoNFCRechargeActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = NoNFCRechargeModule.class)
public interface NoNFCRechargeComponent {

    void inject(NoNFCRechargeActivity noNFCRechargeActivity);
}
