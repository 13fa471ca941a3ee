/*
 * Declares the Dagger component that injects MyAbilityActivity from MyAbilityModule and the
 * NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MyAbilityModule;
import com.zallatix.wmxt.ui.user.MyAbilityActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MyAbilityModule.class)
public interface MyAbilityComponent {
    void inject(MyAbilityActivity myAbilityActivity);
}
