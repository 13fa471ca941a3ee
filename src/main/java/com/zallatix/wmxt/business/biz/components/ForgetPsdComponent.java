/*
 * Dagger component for ForgetPsdActivity, drawing on ForgetPsdModule and the NetComponent it
 * depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ForgetPsdModule;
import com.zallatix.wmxt.ui.user.ForgetPsdActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ForgetPsdModule.class)
public interface ForgetPsdComponent {
    void inject(ForgetPsdActivity activity);
}
