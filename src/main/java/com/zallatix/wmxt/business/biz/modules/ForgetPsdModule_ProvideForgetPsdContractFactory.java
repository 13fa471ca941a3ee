/*
 * Wraps ForgetPsdModule's provideForgetPsdContract as a Dagger Factory; create() binds it to a
 * module and get() returns that module's constructor-supplied view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ForgetPsdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideForgetPsdContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class ForgetPsdModule_ProvideForgetPsdContractFactory implements Factory<ForgetPsdContract.View> {
  private final ForgetPsdModule module;

  public ForgetPsdModule_ProvideForgetPsdContractFactory(ForgetPsdModule module) {  
    this.module = module;
  }

  @Override
  public ForgetPsdContract.View get() {  
    // Fails with NullPointerException and the message below when the module holds null, so get()
    // never yields null.
    return Preconditions.checkNotNull(
        module.provideForgetPsdContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPsdContract.View> create(ForgetPsdModule module) {  
    return new ForgetPsdModule_ProvideForgetPsdContractFactory(module);
  }

  /** Proxies {@link ForgetPsdModule#provideForgetPsdContract()}*/
  public static ForgetPsdContract.View proxyProvideForgetPsdContract(ForgetPsdModule instance) {  
    // Returns the module's view directly; without the check a null view is passed through.
    return instance.provideForgetPsdContract();
  }
}
