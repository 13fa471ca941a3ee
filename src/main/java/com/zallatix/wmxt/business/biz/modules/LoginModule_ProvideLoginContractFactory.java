/*
 * Puts LoginModule behind Dagger's Factory interface; the component creates the factory once, then
 * each get asks the module for the LoginContract.View it was built with.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideLoginContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class LoginModule_ProvideLoginContractFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginContractFactory(LoginModule module) {  
    this.module = module;
  }

  @Override
  public LoginContract.View get() {  
    // checkNotNull passes a non-null view through unchanged and throws NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(
        module.provideLoginContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {  
    return new LoginModule_ProvideLoginContractFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginContract()}*/
  public static LoginContract.View proxyProvideLoginContract(LoginModule instance) {  
    // Goes straight to the provider, so a null view is returned rather than rejected.
    return instance.provideLoginContract();
  }
}
