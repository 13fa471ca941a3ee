/*
 * Dagger component that uses NetComponent and CloseAutoModule bindings to fill the injected
 * members of CloseAutoActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CloseAutoModule;
import com.zallatix.wmxt.ui.user.CloseAutoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = CloseAutoModule.class)
public interface CloseAutoComponent {

    void inject(CloseAutoActivity closeAutoActivity);
}
