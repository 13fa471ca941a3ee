/*
 * Dagger component that fills ToHelpListActivity's injected fields from ToHelpListModule and the
 * ApiService exposed by NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ToHelpListModule;
import com.zallatix.wmxt.ui.user.ToHelpListActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ToHelpListModule.class)
public interface ToHelpListComponent {

    void inject(ToHelpListActivity toHelpListActivity);
}
