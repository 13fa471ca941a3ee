/*
 * Dagger component injecting NeedFragment; bindings come from NeedModule and NetComponent's
 * ApiService.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NeedModule;
import com.zallatix.wmxt.ui.fragment.NeedFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = NeedModule.class)
public interface NeedComponent {

    void inject(NeedFragment needFragment);
}
