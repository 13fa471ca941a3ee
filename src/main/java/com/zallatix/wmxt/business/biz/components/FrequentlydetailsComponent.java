/*
 * Dagger component injecting FrequentlydetailsActivity, combining FrequentlydetailsModule's
 * bindings with those exposed by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FrequentlydetailsModule;
import com.zallatix.wmxt.ui.user.FrequentlydetailsActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FrequentlydetailsModule.class)
public interface FrequentlydetailsComponent  {
    void inject(FrequentlydetailsActivity activity);
}
