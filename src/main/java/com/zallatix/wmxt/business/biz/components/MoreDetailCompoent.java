/*
 * Dagger component injecting MoreDetailActivity, with bindings supplied by MoreDetailModule and
 * the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.MoreDetailModule;
import com.zallatix.wmxt.ui.user.MoreDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MoreDetailModule.class)
public interface MoreDetailCompoent {
    void inject(MoreDetailActivity moreDetailActivity);

}
