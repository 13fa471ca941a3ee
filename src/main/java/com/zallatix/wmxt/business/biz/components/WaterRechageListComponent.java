/*
 * Dagger component whose inject call fills a WaterRechageListActivity's injectable members, using
 * WaterRechageListModule and the bindings exported by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterRechageListModule;
import com.zallatix.wmxt.ui.user.WaterRechageListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = WaterRechageListModule.class)
public interface WaterRechageListComponent {

    void inject(WaterRechageListActivity waterRechageListActivity);
}
