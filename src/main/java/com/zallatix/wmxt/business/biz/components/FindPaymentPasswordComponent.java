/*
 * Dagger component injecting FindPaymentPasswordActivity, with bindings supplied by
 * FindPaymentPasswordModule and the NetComponent dependency.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.FindPaymentPasswordModule;
import com.zallatix.wmxt.ui.user.FindPaymentPasswordActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FindPaymentPasswordModule.class)
public interface FindPaymentPasswordComponent {
    void inject(FindPaymentPasswordActivity activity);
}
