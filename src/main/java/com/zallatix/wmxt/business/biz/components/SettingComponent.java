package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SettingModule;
import com.zallatix.wmxt.ui.user.SettingActivity;

import dagger.Component;

/**
 * Injects SettingActivity from SettingModule plus bindings exposed by NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
