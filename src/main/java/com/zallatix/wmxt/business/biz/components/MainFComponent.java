/*
 * Dagger component injecting MainFragment, combining MainFModule's bindings with those exposed by
 * NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MainFModule;
import com.zallatix.wmxt.ui.fragment.MainFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MainFModule.class)
public interface MainFComponent {
   void inject(MainFragment mainFragment);
}
