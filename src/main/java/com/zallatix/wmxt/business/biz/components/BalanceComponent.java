/*
 * Dagger component that injects BalanceFragment from NetComponent together with the bindings of
 * BalanceModule.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.BalanceModule;
import com.zallatix.wmxt.ui.fragment.BalanceFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = BalanceModule.class)
public interface BalanceComponent {

    void inject(BalanceFragment balanceFragment);
}
