/*
 * Dagger component that injects StopListActivity from StopListModule and the ApiService supplied
 * by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.StopListModule;
import com.zallatix.wmxt.ui.user.StopListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = StopListModule.class)
public interface StopListComponent {

    void inject(StopListActivity stopListActivity);
}
