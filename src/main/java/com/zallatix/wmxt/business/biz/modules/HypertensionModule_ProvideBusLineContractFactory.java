/*
 * Exposes HypertensionModule's view to Dagger via a Factory: create() wraps a module, and get()
 * returns the view the module was given when it was constructed.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.HypertensionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class HypertensionModule_ProvideBusLineContractFactory implements Factory<HypertensionContract.View> {
  private final HypertensionModule module;

  public HypertensionModule_ProvideBusLineContractFactory(HypertensionModule module) {  
    this.module = module;
  }

  @Override
  public HypertensionContract.View get() {  
    // If that view is null, this throws NullPointerException with the message below rather than
    // hand null to the caller.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HypertensionContract.View> create(HypertensionModule module) {  
    return new HypertensionModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link HypertensionModule#provideBusLineContract()}*/
  public static HypertensionContract.View proxyProvideBusLineContract(HypertensionModule instance) {  
    // Returns the module's view without the null check, so null may come back.
    return instance.provideBusLineContract();
  }
}
