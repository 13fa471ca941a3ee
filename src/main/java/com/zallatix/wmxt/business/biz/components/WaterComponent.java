/*
 * Dagger component that injects a WaterActivity, drawing bindings from WaterModule plus whatever
 * the NetComponent dependency exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.WaterModule;
import com.zallatix.wmxt.ui.user.WaterActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = WaterModule.class)
public interface WaterComponent {

    void inject(WaterActivity waterActivity);
}
