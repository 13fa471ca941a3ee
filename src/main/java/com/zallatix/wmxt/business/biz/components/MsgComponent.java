/*
 * Dagger component for MsgFragment, combining MsgModule's bindings with those from NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MsgModule;
import com.zallatix.wmxt.ui.fragment.MsgFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MsgModule.class)
public interface MsgComponent {
    void inject(MsgFragment msgFragment);
}
