/*
 * Hands out the view stored in a ShareFriendsModule; create or the constructor binds one module,
 * and get() null-checks that module's view before returning it.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ShareFriendsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class ShareFriendsModule_ProvideBusLineContractFactory implements Factory<ShareFriendsContract.View> {
  /**
   * Final, so this factory can never switch to another module or view.
   */
  private final ShareFriendsModule module;

  public ShareFriendsModule_ProvideBusLineContractFactory(ShareFriendsModule module) {  
    this.module = module;
  }

  @Override
  public ShareFriendsContract.View get() {  
    // A module built with a null view makes this throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareFriendsContract.View> create(ShareFriendsModule module) {  
    return new ShareFriendsModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link ShareFriendsModule#provideBusLineContract()}*/
  public static ShareFriendsContract.View proxyProvideBusLineContract(ShareFriendsModule instance) {  
    // Does not check for null, unlike get().
    return instance.provideBusLineContract();
  }
}
