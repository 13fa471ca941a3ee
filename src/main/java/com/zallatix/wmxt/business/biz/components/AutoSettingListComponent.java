/*
 * Dagger component that combines NetComponent with AutoSettingListModule bindings to fill the
 * injected members of AutoSettingListActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoSettingListModule;
import com.zallatix.wmxt.ui.user.AutoSettingListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AutoSettingListModule.class)
public interface AutoSettingListComponent {

    void inject(AutoSettingListActivity autoSettingListActivity);
}
