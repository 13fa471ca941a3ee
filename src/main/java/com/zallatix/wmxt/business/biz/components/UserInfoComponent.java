/*
 * Dagger component that injects UserInfoActivity from UserInfoModule and the ApiService provided
 * by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.UserInfoModule;
import com.zallatix.wmxt.ui.user.UserInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = UserInfoModule.class)
public interface UserInfoComponent {

    void inject(UserInfoActivity userInfoActivity);
}
