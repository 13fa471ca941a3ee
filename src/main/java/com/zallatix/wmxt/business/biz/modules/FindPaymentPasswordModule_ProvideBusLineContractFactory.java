/*
 * Turns FindPaymentPasswordModule into a Dagger Factory for FindPaymentPasswordContract.View:
 * create() wraps a module, get() returns the view that module received in its constructor, and the
 * static proxy returns the same view without checking it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FindPaymentPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class FindPaymentPasswordModule_ProvideBusLineContractFactory implements Factory<FindPaymentPasswordContract.View> {
  private final FindPaymentPasswordModule module;

  public FindPaymentPasswordModule_ProvideBusLineContractFactory(FindPaymentPasswordModule module) {  
    this.module = module;
  }

  @Override
  public FindPaymentPasswordContract.View get() {  
    // Throws NullPointerException with the message below if the module was given a null view, so
    // injection fails fast instead of delivering null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPaymentPasswordContract.View> create(FindPaymentPasswordModule module) {  
    return new FindPaymentPasswordModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link FindPaymentPasswordModule#provideBusLineContract()}*/
  public static FindPaymentPasswordContract.View proxyProvideBusLineContract(FindPaymentPasswordModule instance) {  
    return instance.provideBusLineContract();
  }
}
