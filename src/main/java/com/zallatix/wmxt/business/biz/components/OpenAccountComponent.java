/*
 * Dagger component for OpenAccountActivity; OpenAccountModule and the NetComponent dependency's
 * ApiService provide what it injects.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.OpenAccountModule;
import com.zallatix.wmxt.ui.user.OpenAccountActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = OpenAccountModule.class)
public interface OpenAccountComponent {

    void inject(OpenAccountActivity openAccountActivity);
}
