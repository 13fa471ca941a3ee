/*
 * Passes the view stored in an AuthenticationModule to callers: create or the constructor binds
 * one module, and each get() call goes back to that module's provider method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AuthenticationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AuthenticationModule_ProvideBusLineContractFactory implements Factory<AuthenticationContract.View> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideBusLineContractFactory(AuthenticationModule module) {  
    this.module = module;
  }

  /**
   * A null view in the module makes this throw NullPointerException with the message below, so a
   * null handed to the module's constructor surfaces here.
   */
  @Override
  public AuthenticationContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationContract.View> create(AuthenticationModule module) {  
    return new AuthenticationModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AuthenticationModule#provideBusLineContract()}*/
  public static AuthenticationContract.View proxyProvideBusLineContract(AuthenticationModule instance) {  
    // Bypasses the null check that get() applies, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
