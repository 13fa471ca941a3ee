/*
 * Declares the Dagger component that injects LinggongDetailActivity using LinggongDetailModule and
 * the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.LinggongDetailModule;
import com.zallatix.wmxt.ui.user.LinggongDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LinggongDetailModule.class)
public interface LinggongDetailComponent {
    void inject(LinggongDetailActivity linggongDetailActivity);
}
