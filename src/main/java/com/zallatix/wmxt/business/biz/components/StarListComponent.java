/*
 * Dagger component for StarListActivity that combines StarListModule with the ApiService
 * NetComponent exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.StarListModule;
import com.zallatix.wmxt.ui.user.StarListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = StarListModule.class)
public interface StarListComponent {

    void inject(StarListActivity starListActivity);
}
