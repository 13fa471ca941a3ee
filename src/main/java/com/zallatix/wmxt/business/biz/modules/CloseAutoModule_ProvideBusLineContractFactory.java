/*
 * Gives the graph CloseAutoContract.View by delegating to one CloseAutoModule, bound by create()
 * or the constructor; get() rejects a null view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CloseAutoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class CloseAutoModule_ProvideBusLineContractFactory implements Factory<CloseAutoContract.View> {
  /**
   * Fixed at construction, so all get() calls read the same module.
   */
  private final CloseAutoModule module;

  public CloseAutoModule_ProvideBusLineContractFactory(CloseAutoModule module) {  
    this.module = module;
  }

  @Override
  public CloseAutoContract.View get() {  
    // A null view held by the module turns into a NullPointerException with this message here.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloseAutoContract.View> create(CloseAutoModule module) {  
    return new CloseAutoModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link CloseAutoModule#provideBusLineContract()}*/
  public static CloseAutoContract.View proxyProvideBusLineContract(CloseAutoModule instance) {  
    // No null check on this path.
    return instance.provideBusLineContract();
  }
}
