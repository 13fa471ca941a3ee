/*
 * Adapts GJJHomeModule to Dagger's Factory: create() wraps a module, get() returns the view it was
 * built with, and the static proxy returns that view unchecked.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GJJHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class GJJHomeModule_ProvideBusLineContractFactory implements Factory<GJJHomeContract.View> {
  /**
   * Set once by the constructor and read on every get().
   */
  private final GJJHomeModule module;

  public GJJHomeModule_ProvideBusLineContractFactory(GJJHomeModule module) {  
    this.module = module;
  }

  @Override
  public GJJHomeContract.View get() {  
    // A null view in the module makes this throw NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GJJHomeContract.View> create(GJJHomeModule module) {  
    return new GJJHomeModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link GJJHomeModule#provideBusLineContract()}*/
  public static GJJHomeContract.View proxyProvideBusLineContract(GJJHomeModule instance) {  
    return instance.provideBusLineContract();
  }
}
