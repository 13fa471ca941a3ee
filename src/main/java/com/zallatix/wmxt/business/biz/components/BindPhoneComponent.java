/*
 * Dagger component that uses NetComponent and BindPhoneModule bindings to fill the injected
 * members of BindPhoneActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BindPhoneModule;
import com.zallatix.wmxt.ui.user.BindPhoneActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BindPhoneModule.class)
public interface BindPhoneComponent {

    void inject(BindPhoneActivity bindPhoneActivity);
}
