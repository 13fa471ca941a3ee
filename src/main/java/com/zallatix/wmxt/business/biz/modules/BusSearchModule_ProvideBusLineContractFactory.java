/*
 * Obtains BusSearchContract.View from one BusSearchModule; create() or the constructor binds the
 * module and get() reads its view, failing on null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BusSearchModule_ProvideBusLineContractFactory implements Factory<BusSearchContract.View> {
  private final BusSearchModule module;

  public BusSearchModule_ProvideBusLineContractFactory(BusSearchModule module) {  
    this.module = module;
  }

  @Override
  public BusSearchContract.View get() {  
    // A null view from the module causes a NullPointerException with this message here rather than
    // at module construction.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusSearchContract.View> create(BusSearchModule module) {  
    // Same effect as calling the public constructor.
    return new BusSearchModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BusSearchModule#provideBusLineContract()}*/
  public static BusSearchContract.View proxyProvideBusLineContract(BusSearchModule instance) {  
    // Does not check for null.
    return instance.provideBusLineContract();
  }
}
