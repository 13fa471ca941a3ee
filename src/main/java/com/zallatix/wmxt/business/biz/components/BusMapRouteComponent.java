/*
 * Dagger component that uses NetComponent and BusMapRouteModule bindings to fill the injected
 * members of BusMapRouteActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusMapRouteModule;
import com.zallatix.wmxt.ui.user.BusMapRouteActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BusMapRouteModule.class)
public interface BusMapRouteComponent {

    void inject(BusMapRouteActivity busMapRouteActivity);
}
