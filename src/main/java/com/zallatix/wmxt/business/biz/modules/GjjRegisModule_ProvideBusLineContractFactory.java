/*
 * Gives Dagger a Factory over GjjRegisModule: create() wraps the module, and get() asks it for the
 * view supplied to its constructor.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjRegisContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class GjjRegisModule_ProvideBusLineContractFactory implements Factory<GjjRegisContract.View> {
  private final GjjRegisModule module;

  public GjjRegisModule_ProvideBusLineContractFactory(GjjRegisModule module) {  
    this.module = module;
  }

  @Override
  public GjjRegisContract.View get() {  
    // When that view is null the check throws NullPointerException with the message below instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GjjRegisContract.View> create(GjjRegisModule module) {  
    return new GjjRegisModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link GjjRegisModule#provideBusLineContract()}*/
  public static GjjRegisContract.View proxyProvideBusLineContract(GjjRegisModule instance) {  
    // Returns whatever the module holds, including null, since this path skips the check.
    return instance.provideBusLineContract();
  }
}
