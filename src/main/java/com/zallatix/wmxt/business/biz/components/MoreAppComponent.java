/*
 * Declares the Dagger component that injects MoreAppActivity from MoreAppModule plus
 * NetComponent's exposed bindings.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MoreAppModule;
import com.zallatix.wmxt.ui.user.MoreAppActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MoreAppModule.class)
public interface MoreAppComponent {
    void inject(MoreAppActivity activity);

}
