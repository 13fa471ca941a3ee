/*
 * Dagger factory that yields UserInfoContract.View by calling the wrapped UserInfoModule's
 * provider method. create() is a static constructor shortcut. get() null-checks the provided view
 * on every call, while the static proxy calls the module directly with no such check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserInfoContractFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoContractFactory(UserInfoModule module) {  
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException with the given
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideUserInfoContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.View> create(UserInfoModule module) {  
    return new UserInfoModule_ProvideUserInfoContractFactory(module);
  }

  /** Proxies {@link UserInfoModule#provideUserInfoContract()}*/
  public static UserInfoContract.View proxyProvideUserInfoContract(UserInfoModule instance) {  
    return instance.provideUserInfoContract();
  }
}
