/*
 * Dagger component that uses NetComponent and AddAbilityModule bindings to fill the injected
 * members of AddAbilityActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AddAbilityModule;
import com.zallatix.wmxt.ui.user.AddAbilityActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AddAbilityModule.class)
public interface AddAbilityComponent {

    void inject(AddAbilityActivity addAbilityActivity);
}
