/*
 * Dagger component that injects BusLineFragment from NetComponent together with the bindings of
 * BusLineModule.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BusLineModule;
import com.zallatix.wmxt.ui.fragment.BusLineFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BusLineModule.class)
public interface BusLineComponent {

    void inject(BusLineFragment busLineFragment);
}
