/*
 * Hands the view held by the module to Dagger's Factory interface, so a generated component can
 * pull it on demand or through the static create method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.UpdatePsdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideForgetPsdContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class UpdatePsdModule_ProvideForgetPsdContractFactory implements Factory<UpdatePsdContract.View> {
  private final UpdatePsdModule module;

  public UpdatePsdModule_ProvideForgetPsdContractFactory(UpdatePsdModule module) {  
    this.module = module;
  }

  @Override
  public UpdatePsdContract.View get() {  
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module was built with a null view, so null is never passed on.
    return Preconditions.checkNotNull(
        module.provideForgetPsdContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePsdContract.View> create(UpdatePsdModule module) {  
    return new UpdatePsdModule_ProvideForgetPsdContractFactory(module);
  }

  /** Proxies {@link UpdatePsdModule#provideForgetPsdContract()}*/
  public static UpdatePsdContract.View proxyProvideForgetPsdContract(UpdatePsdModule instance) {  
    // Unlike get(), this skips the null check and returns whatever the module holds.
    return instance.provideForgetPsdContract();
  }
}
