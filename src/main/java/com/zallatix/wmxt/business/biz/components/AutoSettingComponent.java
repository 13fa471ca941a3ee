/*
 * Dagger component that uses NetComponent and AutoSettingModule bindings to fill the injected
 * members of AutoSettingActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoSettingModule;
import com.zallatix.wmxt.ui.user.AutoSettingActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AutoSettingModule.class)
public interface AutoSettingComponent {

    void inject(AutoSettingActivity autoSettingActivity);
}
