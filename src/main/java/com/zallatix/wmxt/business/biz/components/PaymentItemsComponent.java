/*
 * Dagger component for PaymentItemsActivity that combines PaymentItemsModule with the ApiService
 * its NetComponent dependency exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PaymentItemsModule;
import com.zallatix.wmxt.ui.user.PaymentItemsActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = PaymentItemsModule.class)
public interface PaymentItemsComponent {

    void inject(PaymentItemsActivity paymentItemsActivity);
}
