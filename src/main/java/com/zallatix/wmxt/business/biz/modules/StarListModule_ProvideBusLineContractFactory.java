/*
 * Supplies the view kept in a StarListModule; create or the constructor binds one module, and each
 * get() returns that module's view once it passes a null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.StarListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class StarListModule_ProvideBusLineContractFactory implements Factory<StarListContract.View> {
  private final StarListModule module;

  public StarListModule_ProvideBusLineContractFactory(StarListModule module) {  
    this.module = module;
  }

  @Override
  public StarListContract.View get() {  
    // A null view from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StarListContract.View> create(StarListModule module) {  
    return new StarListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link StarListModule#provideBusLineContract()}*/
  public static StarListContract.View proxyProvideBusLineContract(StarListModule instance) {  
    // Skips the null check that get() makes, so null comes straight back.
    return instance.provideBusLineContract();
  }
}
