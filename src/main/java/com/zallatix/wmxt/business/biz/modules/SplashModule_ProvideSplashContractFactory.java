/*
 * Serves the view kept by a SplashModule to the graph; get() returns it only after a null check,
 * while the static proxy returns it as is.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideSplashContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class SplashModule_ProvideSplashContractFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashContractFactory(SplashModule module) {  
    this.module = module;
  }

  @Override
  public SplashContract.View get() {  
    // A module built with a null view causes a NullPointerException with the message below here.
    return Preconditions.checkNotNull(
        module.provideSplashContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {  
    return new SplashModule_ProvideSplashContractFactory(module);
  }

  /** Proxies {@link SplashModule#provideSplashContract()}*/
  public static SplashContract.View proxyProvideSplashContract(SplashModule instance) {  
    // Gives back the module's view even when it is null.
    return instance.provideSplashContract();
  }
}
