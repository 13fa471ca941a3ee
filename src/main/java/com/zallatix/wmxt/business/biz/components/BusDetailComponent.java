/*
 * Dagger component that uses NetComponent and BusDetailModule bindings to fill the injected
 * members of BusDetailActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusDetailModule;
import com.zallatix.wmxt.ui.busline.BusDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BusDetailModule.class)
public interface BusDetailComponent {

    void inject(BusDetailActivity busDetailActivity);
}
