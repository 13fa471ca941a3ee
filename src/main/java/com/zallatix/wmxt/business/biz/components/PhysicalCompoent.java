/*
 * Dagger component injecting PhysicalActivity from PhysicalModule and the ApiService that
 * NetComponent supplies.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PhysicalModule;
import com.zallatix.wmxt.ui.user.PhysicalActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = PhysicalModule.class)
public interface PhysicalCompoent {

    void inject(PhysicalActivity physicalActivity);
}
