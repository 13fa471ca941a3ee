/*
 * Hands the graph the view stored in a StopListModule; get() calls the module's provider each time
 * and rejects null, and the static proxy calls it without the check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.StopListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class StopListModule_ProvideBusLineContractFactory implements Factory<StopListContract.View> {
  private final StopListModule module;

  public StopListModule_ProvideBusLineContractFactory(StopListModule module) {  
    this.module = module;
  }

  @Override
  public StopListContract.View get() {  
    // Throws a NullPointerException with the message below when the module was built with a null
    // view.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopListContract.View> create(StopListModule module) {  
    return new StopListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link StopListModule#provideBusLineContract()}*/
  public static StopListContract.View proxyProvideBusLineContract(StopListModule instance) {  
    // Unlike get(), this returns null unchanged.
    return instance.provideBusLineContract();
  }
}
