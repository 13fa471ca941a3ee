/*
 * Dagger component for LoginActivity, with bindings from LoginModule plus those the NetComponent
 * dependency exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.LoginModule;
import com.zallatix.wmxt.ui.user.LoginActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);

}
