/*
 * Bridges FastReleaseModule to Dagger: create() wraps a module instance, and each get() returns
 * the view that module was constructed with.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FastReleaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class FastReleaseModule_ProvideBusLineContractFactory implements Factory<FastReleaseContract.View> {
  private final FastReleaseModule module;

  public FastReleaseModule_ProvideBusLineContractFactory(FastReleaseModule module) {  
    this.module = module;
  }

  @Override
  public FastReleaseContract.View get() {  
    // If that view was null, the check throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FastReleaseContract.View> create(FastReleaseModule module) {  
    return new FastReleaseModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link FastReleaseModule#provideBusLineContract()}*/
  public static FastReleaseContract.View proxyProvideBusLineContract(FastReleaseModule instance) {  
    // Unlike get(), this path does no null check, so a null view comes back as null.
    return instance.provideBusLineContract();
  }
}
