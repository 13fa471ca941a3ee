/*
 * Provides FrequentlyContract.View to Dagger via a Factory over FrequentlyModule: create() wraps a
 * module, get() returns the view that module stored at construction.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FrequentlyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class FrequentlyModule_ProvideBusLineContractFactory implements Factory<FrequentlyContract.View> {
  private final FrequentlyModule module;

  public FrequentlyModule_ProvideBusLineContractFactory(FrequentlyModule module) {  
    this.module = module;
  }

  @Override
  public FrequentlyContract.View get() {  
    // Null is rejected here with NullPointerException and this message, so a module built with
    // null breaks injection at once.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FrequentlyContract.View> create(FrequentlyModule module) {  
    return new FrequentlyModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link FrequentlyModule#provideBusLineContract()}*/
  public static FrequentlyContract.View proxyProvideBusLineContract(FrequentlyModule instance) {  
    // Same provider call as get() but with no null check.
    return instance.provideBusLineContract();
  }
}
