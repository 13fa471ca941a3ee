/*
 * Serves BusMapRouteContract.View by delegating to a single BusMapRouteModule: the constructor or
 * create() binds the module, and get() returns its view after a null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BusMapRouteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BusMapRouteModule_ProvideBusLineContractFactory implements Factory<BusMapRouteContract.View> {
  private final BusMapRouteModule module;

  public BusMapRouteModule_ProvideBusLineContractFactory(BusMapRouteModule module) {  
    // Accepts the module unchecked; a null module makes get() throw NullPointerException.
    this.module = module;
  }

  @Override
  public BusMapRouteContract.View get() {  
    // Any null view held by the module is turned into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusMapRouteContract.View> create(BusMapRouteModule module) {  
    return new BusMapRouteModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BusMapRouteModule#provideBusLineContract()}*/
  public static BusMapRouteContract.View proxyProvideBusLineContract(BusMapRouteModule instance) {  
    // Returns the module's view with no null check.
    return instance.provideBusLineContract();
  }
}
