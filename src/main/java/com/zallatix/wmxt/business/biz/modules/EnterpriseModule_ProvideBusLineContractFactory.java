/*
 * Lets Dagger obtain EnterpriseContract.View through a Factory: create() wraps the module, get()
 * delegates to its provider, and the static proxy calls the provider without the null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.EnterpriseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class EnterpriseModule_ProvideBusLineContractFactory implements Factory<EnterpriseContract.View> {
  private final EnterpriseModule module;

  public EnterpriseModule_ProvideBusLineContractFactory(EnterpriseModule module) {  
    this.module = module;
  }

  @Override
  public EnterpriseContract.View get() {  
    // The module returns the view passed to its constructor, so building it with null makes this
    // throw NullPointerException with the message below rather than return null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterpriseContract.View> create(EnterpriseModule module) {  
    return new EnterpriseModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link EnterpriseModule#provideBusLineContract()}*/
  public static EnterpriseContract.View proxyProvideBusLineContract(EnterpriseModule instance) {  
    return instance.provideBusLineContract();
  }
}
