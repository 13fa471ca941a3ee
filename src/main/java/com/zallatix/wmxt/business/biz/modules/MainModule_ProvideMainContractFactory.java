/*
 * Lets the Dagger component obtain MainModule's MainContract.View through the Factory interface;
 * it builds the factory via create or the constructor, then calls get on demand.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideMainContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MainModule_ProvideMainContractFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainContractFactory(MainModule module) {  
    this.module = module;
  }

  @Override
  public MainContract.View get() {  
    // The same view instance comes back on every call; a null view instead raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {  
    return new MainModule_ProvideMainContractFactory(module);
  }

  /** Proxies {@link MainModule#provideMainContract()}*/
  public static MainContract.View proxyProvideMainContract(MainModule instance) {  
    // No null check here, unlike get.
    return instance.provideMainContract();
  }
}
