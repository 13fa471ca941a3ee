/*
 * Provides BusDetailListContract.View by asking one BusDetailListModule for its stored view;
 * create() and the constructor bind the module, and get() rejects a null result.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusDetailListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BusDetailListModule_ProvideBusLineContractFactory implements Factory<BusDetailListContract.View> {
  /**
   * Set once in the constructor and never changed, so all get() calls reach the same module.
   */
  private final BusDetailListModule module;

  public BusDetailListModule_ProvideBusLineContractFactory(BusDetailListModule module) {  
    this.module = module;
  }

  @Override
  public BusDetailListContract.View get() {  
    // A null view held by the module ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusDetailListContract.View> create(BusDetailListModule module) {  
    return new BusDetailListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BusDetailListModule#provideBusLineContract()}*/
  public static BusDetailListContract.View proxyProvideBusLineContract(BusDetailListModule instance) {  
    // Bypasses the null check that get() applies.
    return instance.provideBusLineContract();
  }
}
