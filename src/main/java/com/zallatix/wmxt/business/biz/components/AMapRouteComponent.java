/*
 * Dagger component that draws dependencies from NetComponent and AMapRouteModule to fill the
 * injected members of AMapRouteActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AMapRouteModule;
import com.zallatix.wmxt.ui.user.AMapRouteActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AMapRouteModule.class)
public interface AMapRouteComponent {

    void inject(AMapRouteActivity aMapRouteActivity);
}
