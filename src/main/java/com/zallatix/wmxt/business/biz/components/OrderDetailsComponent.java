/*
 * Dagger component injecting OrderDetailsActivity, with bindings from OrderDetailsModule and the
 * ApiService exposed by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.OrderDetailsModule;
import com.zallatix.wmxt.ui.user.OrderDetailsActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = OrderDetailsModule.class)
public interface OrderDetailsComponent {

    void inject(OrderDetailsActivity orderDetailsActivity);
}
