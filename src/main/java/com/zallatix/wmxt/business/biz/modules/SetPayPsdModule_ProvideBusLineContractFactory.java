/*
 * Returns the view held by a SetPayPsdModule each time it is asked; get() adds a null check, and
 * the static proxy reads the same provider unchecked.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SetPayPsdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class SetPayPsdModule_ProvideBusLineContractFactory implements Factory<SetPayPsdContract.View> {
  private final SetPayPsdModule module;

  public SetPayPsdModule_ProvideBusLineContractFactory(SetPayPsdModule module) {  
    this.module = module;
  }

  @Override
  public SetPayPsdContract.View get() {  
    // If the module was constructed with null, this throws a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetPayPsdContract.View> create(SetPayPsdModule module) {  
    // Same result as calling the constructor; the factory is returned through the Factory
    // interface.
    return new SetPayPsdModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link SetPayPsdModule#provideBusLineContract()}*/
  public static SetPayPsdContract.View proxyProvideBusLineContract(SetPayPsdModule instance) {  
    return instance.provideBusLineContract();
  }
}
