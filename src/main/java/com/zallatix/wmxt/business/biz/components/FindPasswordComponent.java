/*
 * Declares the Dagger component that injects FindPasswordActivity from FindPasswordModule and the
 * NetComponent it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FindPasswordModule;
import com.zallatix.wmxt.ui.user.FindPasswordActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FindPasswordModule.class)
public interface FindPasswordComponent {
    void inject(FindPasswordActivity activity);
}
