/*
 * Dagger component that combines NetComponent with AuthenticationModule bindings to fill the
 * injected members of AuthenticationActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AuthenticationModule;
import com.zallatix.wmxt.ui.user.AuthenticationActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AuthenticationModule.class)
public interface AuthenticationComponent {

    void inject(AuthenticationActivity authenticationActivity);
}
