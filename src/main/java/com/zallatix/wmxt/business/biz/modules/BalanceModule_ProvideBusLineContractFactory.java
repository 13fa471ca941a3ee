/*
 * Passes the view stored in a BalanceModule to callers: create or the constructor binds one
 * module, and get() calls its provider on each request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BalanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BalanceModule_ProvideBusLineContractFactory implements Factory<BalanceContract.View> {
  private final BalanceModule module;

  public BalanceModule_ProvideBusLineContractFactory(BalanceModule module) {  
    this.module = module;
  }

  /**
   * If the module holds a null view, this throws NullPointerException with the message below
   * instead of returning.
   */
  @Override
  public BalanceContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalanceContract.View> create(BalanceModule module) {  
    return new BalanceModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BalanceModule#provideBusLineContract()}*/
  public static BalanceContract.View proxyProvideBusLineContract(BalanceModule instance) {  
    // Skips the null check in get(), so a null view comes back unchanged.
    return instance.provideBusLineContract();
  }
}
