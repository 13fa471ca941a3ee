/*
 * Dagger component that injects AffairsFragment from NetComponent together with the bindings of
 * AffairsModule.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AffairsModule;
import com.zallatix.wmxt.ui.fragment.AffairsFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AffairsModule.class)
public interface AffairsComponent {

    void inject(AffairsFragment affairsFragment);
}
