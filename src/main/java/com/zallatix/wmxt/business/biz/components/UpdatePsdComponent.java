/*
 * Dagger component for UpdatePsdActivity, combining UpdatePsdModule with the ApiService supplied
 * through its NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.UpdatePsdModule;
import com.zallatix.wmxt.ui.user.UpdatePsdActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = UpdatePsdModule.class)
public interface UpdatePsdComponent {

    void inject(UpdatePsdActivity updatePsdActivity);
}
