/*
 * Exposes FrequentlydetailsModule to Dagger as a Factory of FrequentlydetailsContract.View;
 * create() wraps the module and get() returns the view passed to the module's constructor.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FrequentlydetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class FrequentlydetailsModule_ProvideBusLineContractFactory implements Factory<FrequentlydetailsContract.View> {
  private final FrequentlydetailsModule module;

  public FrequentlydetailsModule_ProvideBusLineContractFactory(FrequentlydetailsModule module) {  
    this.module = module;
  }

  @Override
  public FrequentlydetailsContract.View get() {  
    // If that constructor argument was null, this throws NullPointerException with the message
    // below rather than returning null to the caller.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FrequentlydetailsContract.View> create(FrequentlydetailsModule module) {  
    return new FrequentlydetailsModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link FrequentlydetailsModule#provideBusLineContract()}*/
  public static FrequentlydetailsContract.View proxyProvideBusLineContract(FrequentlydetailsModule instance) {  
    // Returns the module's view unchecked, so null comes back as null here.
    return instance.provideBusLineContract();
  }
}
