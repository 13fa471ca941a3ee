/*
 * Declares the Dagger component that injects FuncSearchActivity using FuncSearchModule and the
 * NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FuncSearchModule;
import com.zallatix.wmxt.ui.main.FuncSearchActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FuncSearchModule.class)
public interface FuncSearchComponent {
    void inject(FuncSearchActivity activity);
}
