/*
 * Dagger component for IdCertifyActivity, drawing bindings from IdCertifyModule and the
 * NetComponent it depends on.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.IdCertifyModule;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = IdCertifyModule.class)
public interface IdCertifyComponent {
    void inject(IdCertifyActivity activity);
}
