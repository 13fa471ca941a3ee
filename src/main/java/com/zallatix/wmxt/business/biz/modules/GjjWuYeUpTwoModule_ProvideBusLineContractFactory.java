/*
 * Supplies GjjWuYeUpTwoContract.View to Dagger through a Factory over GjjWuYeUpTwoModule; create()
 * wraps the module, and get() returns the view the module stored from its constructor.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpTwoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class GjjWuYeUpTwoModule_ProvideBusLineContractFactory implements Factory<GjjWuYeUpTwoContract.View> {
  private final GjjWuYeUpTwoModule module;

  public GjjWuYeUpTwoModule_ProvideBusLineContractFactory(GjjWuYeUpTwoModule module) {  
    this.module = module;
  }

  @Override
  public GjjWuYeUpTwoContract.View get() {  
    // Rejects a null view with NullPointerException and this message, so get() only ever returns a
    // non-null view.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GjjWuYeUpTwoContract.View> create(GjjWuYeUpTwoModule module) {  
    return new GjjWuYeUpTwoModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link GjjWuYeUpTwoModule#provideBusLineContract()}*/
  public static GjjWuYeUpTwoContract.View proxyProvideBusLineContract(GjjWuYeUpTwoModule instance) {  
    // Same provider call without the null check; null is returned as is.
    return instance.provideBusLineContract();
  }
}
