/*
 * Serves the view stored in a SecuritiesModule to the graph; get() rejects null through a
 * precondition check, and the static proxy calls the same provider without one.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SecuritiesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class SecuritiesModule_ProvideBusLineContractFactory implements Factory<SecuritiesContract.View> {
  /**
   * Never reassigned, so all calls on this factory go to one module.
   */
  private final SecuritiesModule module;

  public SecuritiesModule_ProvideBusLineContractFactory(SecuritiesModule module) {  
    this.module = module;
  }

  @Override
  public SecuritiesContract.View get() {  
    // Throws a NullPointerException with the message below when the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecuritiesContract.View> create(SecuritiesModule module) {  
    return new SecuritiesModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link SecuritiesModule#provideBusLineContract()}*/
  public static SecuritiesContract.View proxyProvideBusLineContract(SecuritiesModule instance) {  
    // Returns whatever the module holds, null included.
    return instance.provideBusLineContract();
  }
}
