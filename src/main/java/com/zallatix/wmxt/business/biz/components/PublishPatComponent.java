/*
 * Dagger component that fills PublishPatActivity's injected fields from PublishPatModule and
 * NetComponent's ApiService.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.PublishPatModule;
import com.zallatix.wmxt.ui.user.PublishPatActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = PublishPatModule.class)
public interface PublishPatComponent {

    void inject(PublishPatActivity publishPatActivity);
}
