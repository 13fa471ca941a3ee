/*
 * Declares the Dagger component that injects FastReleaseActivity using FastReleaseModule together
 * with the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FastReleaseModule;
import com.zallatix.wmxt.ui.user.FastReleaseActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FastReleaseModule.class)
public interface FastReleaseComponent {
    void inject(FastReleaseActivity activity);
}
