/*
 * Dagger component that uses NetComponent and BusAllListModule bindings to fill the injected
 * members of BusAllListActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusAllListModule;
import com.zallatix.wmxt.ui.user.BusAllListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BusAllListModule.class)
public interface BusAllListComponent {

    void inject(BusAllListActivity busAllListActivity);
}
