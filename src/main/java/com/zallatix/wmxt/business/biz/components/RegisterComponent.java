/*
 * Dagger component for RegisterActivity; RegisterModule and the ApiService exposed by NetComponent
 * supply its bindings.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.RegisterModule;
import com.zallatix.wmxt.ui.user.RegisterActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {

    void inject(RegisterActivity registerActivity);
}
