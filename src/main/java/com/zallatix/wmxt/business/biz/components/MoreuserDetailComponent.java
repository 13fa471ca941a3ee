/*
 * Declares the Dagger component that injects MoreuserDetailActivity using MoreuserDetailModule
 * together with the NetComponent it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MoreuserDetailModule;
import com.zallatix.wmxt.ui.user.MoreuserDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MoreuserDetailModule.class)
public interface MoreuserDetailComponent {
    void inject(MoreuserDetailActivity moreuserDetailActivity);
}
