/*
 * Declares the Dagger component that injects HypertensionActivity using HypertensionModule and the
 * NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.HypertensionModule;
import com.zallatix.wmxt.ui.user.HypertensionActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = HypertensionModule.class)
public interface HypertensionComponent {
    void inject(HypertensionActivity activity);
}
