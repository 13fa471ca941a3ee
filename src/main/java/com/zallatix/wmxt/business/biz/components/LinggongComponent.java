/*
 * Dagger component injecting LinggongActivity, combining LinggongModule's bindings with those
 * provided through NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.LinggongModule;
import com.zallatix.wmxt.ui.user.LinggongActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LinggongModule.class)
public interface LinggongComponent {
    void inject(LinggongActivity activity);
}
