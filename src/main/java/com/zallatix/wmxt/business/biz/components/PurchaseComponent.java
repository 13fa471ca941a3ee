/*
 * Dagger component for PurchaseActivity, built on PurchaseModule and the ApiService exposed by
 * NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PurchaseModule;
import com.zallatix.wmxt.ui.user.PurchaseActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = PurchaseModule.class)
public interface PurchaseComponent {

    void inject(PurchaseActivity purchaseActivity);
}
