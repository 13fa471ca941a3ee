/*
 * Passes the view held by a RegisteredModule to the graph, going through the module's provider
 * method on each call instead of caching the view here.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RegisteredContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class RegisteredModule_ProvideBusLineContractFactory implements Factory<RegisteredContract.View> {
  /**
   * Set once by the constructor, so every get() reaches the same module and sees the view it was
   * built with.
   */
  private final RegisteredModule module;

  public RegisteredModule_ProvideBusLineContractFactory(RegisteredModule module) {  
    this.module = module;
  }

  @Override
  public RegisteredContract.View get() {  
    // A null view from the module raises a NullPointerException here rather than leaking null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisteredContract.View> create(RegisteredModule module) {  
    return new RegisteredModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link RegisteredModule#provideBusLineContract()}*/
  public static RegisteredContract.View proxyProvideBusLineContract(RegisteredModule instance) {  
    // No null check here, unlike get().
    return instance.provideBusLineContract();
  }
}
