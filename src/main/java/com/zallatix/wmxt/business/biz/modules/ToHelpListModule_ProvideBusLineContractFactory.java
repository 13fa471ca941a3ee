/*
 * Returns the view stored in a ToHelpListModule; get() asks the module each time and rejects null,
 * while the static proxy passes the answer through unchecked.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ToHelpListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class ToHelpListModule_ProvideBusLineContractFactory implements Factory<ToHelpListContract.View> {
  private final ToHelpListModule module;

  public ToHelpListModule_ProvideBusLineContractFactory(ToHelpListModule module) {  
    this.module = module;
  }

  @Override
  public ToHelpListContract.View get() {  
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below on every call.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToHelpListContract.View> create(ToHelpListModule module) {  
    return new ToHelpListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link ToHelpListModule#provideBusLineContract()}*/
  public static ToHelpListContract.View proxyProvideBusLineContract(ToHelpListModule instance) {  
    // Skips the null check that get() makes, so null is returned unchanged.
    return instance.provideBusLineContract();
  }
}
