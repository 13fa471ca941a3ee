/*
 * Makes FindPasswordModule's provider usable by Dagger as a Factory: create() wraps the module,
 * and every get() delegates to provideBusLineContract, which returns the constructor-supplied
 * view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FindPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class FindPasswordModule_ProvideBusLineContractFactory implements Factory<FindPasswordContract.View> {
  private final FindPasswordModule module;

  public FindPasswordModule_ProvideBusLineContractFactory(FindPasswordModule module) {  
    this.module = module;
  }

  @Override
  public FindPasswordContract.View get() {  
    // Checking here means a null view surfaces as NullPointerException with this message at
    // injection time rather than later.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPasswordContract.View> create(FindPasswordModule module) {  
    return new FindPasswordModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link FindPasswordModule#provideBusLineContract()}*/
  public static FindPasswordContract.View proxyProvideBusLineContract(FindPasswordModule instance) {  
    // No null check on this path; whatever the module holds, null included, is returned.
    return instance.provideBusLineContract();
  }
}
