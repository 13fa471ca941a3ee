/*
 * Dagger component injecting ShareFriendsActivity; its bindings come from ShareFriendsModule and
 * from NetComponent's ApiService.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ShareFriendsModule;
import com.zallatix.wmxt.ui.user.ShareFriendsActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ShareFriendsModule.class)
public interface ShareFriendsComponent {

    void inject(ShareFriendsActivity shareFriendsActivity);
}
