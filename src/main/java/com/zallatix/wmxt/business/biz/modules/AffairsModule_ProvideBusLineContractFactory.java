/*
 * Passes the view stored in an AffairsModule to callers: create or the constructor binds one
 * module, and get() calls its provider on each request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AffairsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AffairsModule_ProvideBusLineContractFactory implements Factory<AffairsContract.View> {
  private final AffairsModule module;

  public AffairsModule_ProvideBusLineContractFactory(AffairsModule module) {  
    this.module = module;
  }

  /**
   * If the module holds a null view, this throws NullPointerException with the message below
   * instead of returning.
   */
  @Override
  public AffairsContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AffairsContract.View> create(AffairsModule module) {  
    return new AffairsModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AffairsModule#provideBusLineContract()}*/
  public static AffairsContract.View proxyProvideBusLineContract(AffairsModule instance) {  
    // Skips the null check in get(), so a null view comes back unchanged.
    return instance.provideBusLineContract();
  }
}
