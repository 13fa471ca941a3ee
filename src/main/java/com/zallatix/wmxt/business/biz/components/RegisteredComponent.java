/*
 * Dagger component injecting RegisteredActivity, combining RegisteredModule with the ApiService
 * taken from the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RegisteredModule;
import com.zallatix.wmxt.ui.user.RegisteredActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = RegisteredModule.class)
public interface RegisteredComponent {

    void inject(RegisteredActivity registeredActivity);
}
