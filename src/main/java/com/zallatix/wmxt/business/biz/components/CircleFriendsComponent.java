/*
 * Dagger component that combines NetComponent with CircleFriendsModule bindings to fill the
 * injected members of CircleFriendsActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.CircleFriendsModule;
import com.zallatix.wmxt.ui.publish.CircleFriendsActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = CircleFriendsModule.class)
public interface CircleFriendsComponent {

    void inject(CircleFriendsActivity circleFriendsActivity);
}
