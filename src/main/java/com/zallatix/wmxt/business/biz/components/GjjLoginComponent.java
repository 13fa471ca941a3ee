/*
 * Declares the Dagger component that injects GjjLoginActivity from GjjLoginModule plus
 * NetComponent's bindings.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.GjjLoginModule;
import com.zallatix.wmxt.ui.gjj.GjjLoginActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = GjjLoginModule.class)
public interface GjjLoginComponent {
    void inject(GjjLoginActivity activity);

}
