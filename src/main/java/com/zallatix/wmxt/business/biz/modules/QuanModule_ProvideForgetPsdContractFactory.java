/*
 * Wraps a QuanModule as a Dagger Factory for QuanContract.View, reached through
 * provideForgetPsdContract. Each get() calls that method, which returns the view stored by the
 * module's constructor, so one module always gives the same view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.QuanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideForgetPsdContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class QuanModule_ProvideForgetPsdContractFactory implements Factory<QuanContract.View> {
  private final QuanModule module;

  public QuanModule_ProvideForgetPsdContractFactory(QuanModule module) {  
    this.module = module;
  }

  @Override
  public QuanContract.View get() {  
    // A null view throws NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideForgetPsdContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuanContract.View> create(QuanModule module) {  
    return new QuanModule_ProvideForgetPsdContractFactory(module);
  }

  /** Proxies {@link QuanModule#provideForgetPsdContract()}*/
  public static QuanContract.View proxyProvideForgetPsdContract(QuanModule instance) {  
    return instance.provideForgetPsdContract();
  }
}
