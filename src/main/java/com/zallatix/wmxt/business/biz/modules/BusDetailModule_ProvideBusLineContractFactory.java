/*
 * Passes the BusDetailModule's stored BusDetailContract.View into the graph; create() or the
 * constructor binds the module and get() throws on a null view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BusDetailModule_ProvideBusLineContractFactory implements Factory<BusDetailContract.View> {
  private final BusDetailModule module;

  public BusDetailModule_ProvideBusLineContractFactory(BusDetailModule module) {  
    this.module = module;
  }

  @Override
  public BusDetailContract.View get() {  
    // When the module holds null, this throws NullPointerException with the message below instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusDetailContract.View> create(BusDetailModule module) {  
    // Equivalent to the public constructor, typed as Factory for callers.
    return new BusDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BusDetailModule#provideBusLineContract()}*/
  public static BusDetailContract.View proxyProvideBusLineContract(BusDetailModule instance) {  
    // No null check on this path.
    return instance.provideBusLineContract();
  }
}
