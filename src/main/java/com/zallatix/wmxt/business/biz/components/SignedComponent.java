/*
 * Dagger component that fills SignedActivity's injected fields using SignedModule and the
 * ApiService from NetComponent.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.SignedModule;
import com.zallatix.wmxt.ui.gjk.SignedActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SignedModule.class)
public interface SignedComponent {

    void inject(SignedActivity signedActivity);
}
