/*
 * Puts NeedModule behind Dagger's Factory interface; the component makes the factory once, then
 * each get asks the module for the NeedContract.View it was built with.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideForgetPsdContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NeedModule_ProvideForgetPsdContractFactory implements Factory<NeedContract.View> {
  private final NeedModule module;

  public NeedModule_ProvideForgetPsdContractFactory(NeedModule module) {  
    this.module = module;
  }

  @Override
  public NeedContract.View get() {  
    // A null view stored in the module makes checkNotNull throw NullPointerException with this
    // message, so the failure appears at injection time.
    return Preconditions.checkNotNull(
        module.provideForgetPsdContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedContract.View> create(NeedModule module) {  
    return new NeedModule_ProvideForgetPsdContractFactory(module);
  }

  /** Proxies {@link NeedModule#provideForgetPsdContract()}*/
  public static NeedContract.View proxyProvideForgetPsdContract(NeedModule instance) {  
    // Returns the view without the check made in get.
    return instance.provideForgetPsdContract();
  }
}
