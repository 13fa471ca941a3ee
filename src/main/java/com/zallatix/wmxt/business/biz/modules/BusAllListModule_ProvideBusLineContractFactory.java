/*
 * Resolves BusAllListContract.View from one BusAllListModule: create() or the constructor binds
 * it, and every get() reads the module's view, throwing if it is null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusAllListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BusAllListModule_ProvideBusLineContractFactory implements Factory<BusAllListContract.View> {
  private final BusAllListModule module;

  /**
   * Stores the module as given, without checking it; the first get() on a null module throws.
   */
  public BusAllListModule_ProvideBusLineContractFactory(BusAllListModule module) {  
    this.module = module;
  }

  @Override
  public BusAllListContract.View get() {  
    // A null view from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusAllListContract.View> create(BusAllListModule module) {  
    return new BusAllListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BusAllListModule#provideBusLineContract()}*/
  public static BusAllListContract.View proxyProvideBusLineContract(BusAllListModule instance) {  
    // Returns whatever the module holds, null included.
    return instance.provideBusLineContract();
  }
}
