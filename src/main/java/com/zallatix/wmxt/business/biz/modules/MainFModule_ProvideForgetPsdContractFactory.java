/*
 * Exposes the MainFContract.View held by MainFModule through Dagger's Factory interface; the
 * component builds the factory with create or the constructor and calls get for each injection.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MainFContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideForgetPsdContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MainFModule_ProvideForgetPsdContractFactory implements Factory<MainFContract.View> {
  private final MainFModule module;

  public MainFModule_ProvideForgetPsdContractFactory(MainFModule module) {  
    this.module = module;
  }

  @Override
  public MainFContract.View get() {  
    // The provider returns the constructor's view each time; checkNotNull turns a null view into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideForgetPsdContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainFContract.View> create(MainFModule module) {  
    return new MainFModule_ProvideForgetPsdContractFactory(module);
  }

  /** Proxies {@link MainFModule#provideForgetPsdContract()}*/
  public static MainFContract.View proxyProvideForgetPsdContract(MainFModule instance) {  
    // Bypasses the null check that get performs.
    return instance.provideForgetPsdContract();
  }
}
