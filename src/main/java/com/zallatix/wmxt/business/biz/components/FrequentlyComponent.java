/*
 * Declares the Dagger component that injects FrequentlyActivity from FrequentlyModule and the
 * NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FrequentlyModule;
import com.zallatix.wmxt.ui.user.FrequentlyActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FrequentlyModule.class)
public interface FrequentlyComponent {
    void inject(FrequentlyActivity activity);
}
