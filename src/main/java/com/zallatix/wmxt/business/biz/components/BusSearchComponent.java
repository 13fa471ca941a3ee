/*
 * Dagger component that uses NetComponent and BusSearchModule bindings to fill the injected
 * members of BusSearchActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusSearchModule;
import com.zallatix.wmxt.ui.user.BusSearchActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BusSearchModule.class)
public interface BusSearchComponent {

    void inject(BusSearchActivity busSearchActivity);
}
