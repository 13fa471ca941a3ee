/*
 * Dagger component for SetPayPsdActivity, built from SetPayPsdModule and the ApiService that its
 * NetComponent dependency exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SetPayPsdModule;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SetPayPsdModule.class)
public interface SetPayPsdComponent {

    void inject(SetPayPsdActivity setPayPsdActivity);
}
