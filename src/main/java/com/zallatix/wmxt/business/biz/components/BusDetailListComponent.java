/*
 * Dagger component that combines NetComponent with BusDetailListModule bindings to fill the
 * injected members of BusDetailListActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusDetailListModule;
import com.zallatix.wmxt.ui.user.BusDetailListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BusDetailListModule.class)
public interface BusDetailListComponent {

    void inject(BusDetailListActivity busDetailListActivity);
}
