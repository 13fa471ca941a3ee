/*
 * Wraps an OpenAccountModule as a Dagger Factory for OpenAccountContract.View. get() asks the
 * module on each call; the module answers with the view passed to its constructor, so one module
 * gives the same view every time.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.OpenAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class OpenAccountModule_ProvideBusLineContractFactory implements Factory<OpenAccountContract.View> {
  private final OpenAccountModule module;

  public OpenAccountModule_ProvideBusLineContractFactory(OpenAccountModule module) {  
    this.module = module;
  }

  @Override
  public OpenAccountContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenAccountContract.View> create(OpenAccountModule module) {  
    return new OpenAccountModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link OpenAccountModule#provideBusLineContract()}*/
  public static OpenAccountContract.View proxyProvideBusLineContract(OpenAccountModule instance) {  
    // Calls the provider directly with no null check, so a null view passes straight through to
    // the caller.
    return instance.provideBusLineContract();
  }
}
