/*
 * Exposes ElectCardModule's provider to Dagger as a Factory of the view: create() wraps a module,
 * get() calls the provider on each request, and the static proxy calls it straight through without
 * any null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ElectCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class ElectCardModule_ProvideBusLineContractFactory implements Factory<ElectCardContract.View> {
  private final ElectCardModule module;

  public ElectCardModule_ProvideBusLineContractFactory(ElectCardModule module) {  
    this.module = module;
  }

  @Override
  public ElectCardContract.View get() {  
    // A null from the provider fails here with a NullPointerException carrying this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ElectCardContract.View> create(ElectCardModule module) {  
    return new ElectCardModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link ElectCardModule#provideBusLineContract()}*/
  public static ElectCardContract.View proxyProvideBusLineContract(ElectCardModule instance) {  
    return instance.provideBusLineContract();
  }
}
