/*
 * Passes the view held by a SquareItemModule to the graph; get() checks it for null on each call,
 * while the static proxy hands it back unchecked.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SquareItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class SquareItemModule_ProvideBusLineContractFactory implements Factory<SquareItemContract.View> {
  private final SquareItemModule module;

  public SquareItemModule_ProvideBusLineContractFactory(SquareItemModule module) {  
    this.module = module;
  }

  @Override
  public SquareItemContract.View get() {  
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below rather than returning null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SquareItemContract.View> create(SquareItemModule module) {  
    return new SquareItemModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link SquareItemModule#provideBusLineContract()}*/
  public static SquareItemContract.View proxyProvideBusLineContract(SquareItemModule instance) {  
    // Returns the module's view directly, null included.
    return instance.provideBusLineContract();
  }
}
