/*
 * Supplies the view held by a SignedModule; get() asks the module each time and rejects null, and
 * the static proxy asks it without that check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SignedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class SignedModule_ProvideBusLineContractFactory implements Factory<SignedContract.View> {
  private final SignedModule module;

  public SignedModule_ProvideBusLineContractFactory(SignedModule module) {  
    this.module = module;
  }

  @Override
  public SignedContract.View get() {  
    // Throws a NullPointerException with the message below when the module's view is null, on
    // every call.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignedContract.View> create(SignedModule module) {  
    return new SignedModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link SignedModule#provideBusLineContract()}*/
  public static SignedContract.View proxyProvideBusLineContract(SignedModule instance) {  
    // Null passes through here because no check is made.
    return instance.provideBusLineContract();
  }
}
