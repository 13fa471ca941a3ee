/*
 * Dagger component filling NumbericDetailActivity's injected fields from NumbericDetailModule
 * together with NetComponent's ApiService.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NumbericDetailModule;
import com.zallatix.wmxt.ui.user.NumbericDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = NumbericDetailModule.class)
public interface NumbericDetailComponent {

    void inject(NumbericDetailActivity numbericDetailActivity);
}
