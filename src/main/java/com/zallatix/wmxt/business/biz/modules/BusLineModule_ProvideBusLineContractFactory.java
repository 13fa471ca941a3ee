/*
 * Yields BusLineContract.View from one BusLineModule, bound by create() or the constructor; get()
 * fetches the module's view and rejects null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusLineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BusLineModule_ProvideBusLineContractFactory implements Factory<BusLineContract.View> {
  /**
   * Final, so the factory stays tied to the module it was built with.
   */
  private final BusLineModule module;

  public BusLineModule_ProvideBusLineContractFactory(BusLineModule module) {  
    this.module = module;
  }

  @Override
  public BusLineContract.View get() {  
    // A null view stored in the module surfaces here as NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusLineContract.View> create(BusLineModule module) {  
    return new BusLineModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BusLineModule#provideBusLineContract()}*/
  public static BusLineContract.View proxyProvideBusLineContract(BusLineModule instance) {  
    // Unlike get(), passes null through.
    return instance.provideBusLineContract();
  }
}
