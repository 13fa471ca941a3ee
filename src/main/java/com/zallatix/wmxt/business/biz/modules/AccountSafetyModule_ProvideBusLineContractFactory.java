/*
 * Passes the view stored in an AccountSafetyModule to callers: create or the constructor binds one
 * module, and each get() call goes back to that module's provider method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AccountSafetyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AccountSafetyModule_ProvideBusLineContractFactory implements Factory<AccountSafetyContract.View> {
  private final AccountSafetyModule module;

  public AccountSafetyModule_ProvideBusLineContractFactory(AccountSafetyModule module) {  
    this.module = module;
  }

  /**
   * A null view in the module makes this throw NullPointerException with the message below, so a
   * null handed to the module's constructor surfaces here.
   */
  @Override
  public AccountSafetyContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSafetyContract.View> create(AccountSafetyModule module) {  
    return new AccountSafetyModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AccountSafetyModule#provideBusLineContract()}*/
  public static AccountSafetyContract.View proxyProvideBusLineContract(AccountSafetyModule instance) {  
    // Bypasses the null check that get() applies, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
