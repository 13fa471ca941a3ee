/*
 * Supplies CircleFriendsContract.View from one CircleFriendsModule: the constructor or create()
 * binds the module, and get() returns the module's view unless it is null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CircleFriendsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class CircleFriendsModule_ProvideBusLineContractFactory implements Factory<CircleFriendsContract.View> {
  private final CircleFriendsModule module;

  /**
   * Takes the module without checking it; a null module only fails when get() or the proxy runs.
   */
  public CircleFriendsModule_ProvideBusLineContractFactory(CircleFriendsModule module) {  
    this.module = module;
  }

  @Override
  public CircleFriendsContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException using the message
    // below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleFriendsContract.View> create(CircleFriendsModule module) {  
    return new CircleFriendsModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link CircleFriendsModule#provideBusLineContract()}*/
  public static CircleFriendsContract.View proxyProvideBusLineContract(CircleFriendsModule instance) {  
    // Returns the module's view directly, null included.
    return instance.provideBusLineContract();
  }
}
