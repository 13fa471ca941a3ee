/*
 * Dagger component that takes NetComponent plus the AutoSettingdetailModule bindings and uses them
 * to fill the injected members of AutoSettingdetailActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AutoSettingdetailModule;
import com.zallatix.wmxt.ui.user.AutoSettingdetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AutoSettingdetailModule.class)
public interface AutoSettingdetailComponent {

    void inject(AutoSettingdetailActivity autoSettingdetailActivity);
}
