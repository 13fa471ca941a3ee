/*
 * Declares the Dagger component that injects ForHelpActivity using ForHelpModule plus
 * NetComponent's exposed bindings.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.ForHelpModule;
import com.zallatix.wmxt.ui.user.ForHelpActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ForHelpModule.class)
public interface ForHelpComponent {
    void inject(ForHelpActivity activity);
}
