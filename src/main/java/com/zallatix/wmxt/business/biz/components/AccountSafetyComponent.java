/*
 * Dagger component that combines NetComponent with AccountSafetyModule bindings to fill the
 * injected members of AccountSafetyActivity.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.AccountSafetyModule;
import com.zallatix.wmxt.ui.user.AccountSafetyActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = AccountSafetyModule.class)
public interface AccountSafetyComponent {

    void inject(AccountSafetyActivity accountSafetyActivity);
}
