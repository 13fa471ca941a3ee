/*
 * Lets Dagger obtain the PurchaseContract.View from a PurchaseModule. Each get() calls the
 * module's provider, which returns the view passed to the module's constructor, so repeated
 * requests on one module return the same instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PurchaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class PurchaseModule_ProvideBusLineContractFactory implements Factory<PurchaseContract.View> {
  private final PurchaseModule module;

  public PurchaseModule_ProvideBusLineContractFactory(PurchaseModule module) {  
    this.module = module;
  }

  @Override
  public PurchaseContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseContract.View> create(PurchaseModule module) {  
    return new PurchaseModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link PurchaseModule#provideBusLineContract()}*/
  public static PurchaseContract.View proxyProvideBusLineContract(PurchaseModule instance) {  
    // This path skips the null check in get(), so a null view comes back unchanged.
    return instance.provideBusLineContract();
  }
}
