/*
 * Dagger component injecting EnterpriseActivity, built from EnterpriseModule and the bindings
 * NetComponent exposes.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.EnterpriseModule;
import com.zallatix.wmxt.ui.user.EnterpriseActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = EnterpriseModule.class)
public interface EnterpriseComponent {
    void inject(EnterpriseActivity activity);
}
