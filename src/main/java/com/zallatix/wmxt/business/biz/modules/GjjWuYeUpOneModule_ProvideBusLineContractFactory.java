/*
 * Wraps GjjWuYeUpOneModule as a Dagger Factory of GjjWuYeUpOneContract.View: create() binds a
 * module and get() returns the view that module was constructed with.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpOneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class GjjWuYeUpOneModule_ProvideBusLineContractFactory implements Factory<GjjWuYeUpOneContract.View> {
  private final GjjWuYeUpOneModule module;

  public GjjWuYeUpOneModule_ProvideBusLineContractFactory(GjjWuYeUpOneModule module) {  
    this.module = module;
  }

  @Override
  public GjjWuYeUpOneContract.View get() {  
    // Building the module with a null view leads to NullPointerException here with the message
    // below, stopping null from reaching injection.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GjjWuYeUpOneContract.View> create(GjjWuYeUpOneModule module) {  
    return new GjjWuYeUpOneModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link GjjWuYeUpOneModule#provideBusLineContract()}*/
  public static GjjWuYeUpOneContract.View proxyProvideBusLineContract(GjjWuYeUpOneModule instance) {  
    // Skips the check, so null can come back from this call.
    return instance.provideBusLineContract();
  }
}
