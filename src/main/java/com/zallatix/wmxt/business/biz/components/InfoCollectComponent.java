/*
 * Declares the Dagger component that injects InfoCollectActivity from InfoCollectModule together
 * with NetComponent's exposed bindings.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.InfoCollectModule;
import com.zallatix.wmxt.ui.gjk.InfoCollectActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = InfoCollectModule.class)
public interface InfoCollectComponent {
    void inject(InfoCollectActivity infoCollectActivity);
}
