/*
 * Declares the Dagger component that injects MeFragment using MeModule and the NetComponent
 * dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MeModule;
import com.zallatix.wmxt.ui.fragment.MeFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MeModule.class)
public interface MeComponent {
    void inject(MeFragment meFragment);
}
