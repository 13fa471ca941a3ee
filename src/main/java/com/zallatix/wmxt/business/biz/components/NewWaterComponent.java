/*
 * Dagger component for NewWaterActivity, built from NewWaterModule and the NetComponent that
 * provides the ApiService.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NewWaterModule;
import com.zallatix.wmxt.ui.user.NewWaterActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = NewWaterModule.class)
public interface NewWaterComponent {

    void inject(NewWaterActivity newWaterActivity);
}
