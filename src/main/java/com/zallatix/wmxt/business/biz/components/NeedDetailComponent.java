/*
 * Dagger component for NeedDetailActivity, combining NeedDetailModule with the ApiService exposed
 * by the NetComponent it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NeedDetailModule;
import com.zallatix.wmxt.ui.user.NeedDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = NeedDetailModule.class)
public interface NeedDetailComponent {

    void inject(NeedDetailActivity needDetailActivity);
}
