/*
 * Serves FuncSearchContract.View to Dagger through a Factory that wraps FuncSearchModule: create()
 * makes the wrapper, and get() calls provideFuncSearchContract for the view held by the module.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FuncSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideFuncSearchContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class FuncSearchModule_ProvideFuncSearchContractFactory implements Factory<FuncSearchContract.View> {
  private final FuncSearchModule module;

  public FuncSearchModule_ProvideFuncSearchContractFactory(FuncSearchModule module) {  
    this.module = module;
  }

  @Override
  public FuncSearchContract.View get() {  
    // A null view held by the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFuncSearchContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FuncSearchContract.View> create(FuncSearchModule module) {  
    return new FuncSearchModule_ProvideFuncSearchContractFactory(module);
  }

  /** Proxies {@link FuncSearchModule#provideFuncSearchContract()}*/
  public static FuncSearchContract.View proxyProvideFuncSearchContract(FuncSearchModule instance) {  
    // Calls the provider directly, skipping the null check done in get().
    return instance.provideFuncSearchContract();
  }
}
