/*
 * Passes the view stored in an AMapRouteModule to callers: create or the constructor binds one
 * module, and get() calls that module's provider on each request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AMapRouteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AMapRouteModule_ProvideBusLineContractFactory implements Factory<AMapRouteContract.View> {
  private final AMapRouteModule module;

  public AMapRouteModule_ProvideBusLineContractFactory(AMapRouteModule module) {  
    this.module = module;
  }

  /**
   * If the module holds a null view, this throws NullPointerException with the message below
   * instead of returning.
   */
  @Override
  public AMapRouteContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapRouteContract.View> create(AMapRouteModule module) {  
    return new AMapRouteModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AMapRouteModule#provideBusLineContract()}*/
  public static AMapRouteContract.View proxyProvideBusLineContract(AMapRouteModule instance) {  
    // Skips the null check in get(), so a null view comes back unchanged.
    return instance.provideBusLineContract();
  }
}
