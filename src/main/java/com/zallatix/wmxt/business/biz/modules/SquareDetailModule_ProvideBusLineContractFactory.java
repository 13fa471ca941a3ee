/*
 * Returns the view stored in a SquareDetailModule; each get() goes through the module's provider
 * and a null check, and the static proxy goes through the provider alone.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SquareDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class SquareDetailModule_ProvideBusLineContractFactory implements Factory<SquareDetailContract.View> {
  /**
   * Fixed at construction, so every get() sees the view this one module was built with.
   */
  private final SquareDetailModule module;

  public SquareDetailModule_ProvideBusLineContractFactory(SquareDetailModule module) {  
    this.module = module;
  }

  @Override
  public SquareDetailContract.View get() {  
    // Throws a NullPointerException with the message below if the module holds null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SquareDetailContract.View> create(SquareDetailModule module) {  
    return new SquareDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link SquareDetailModule#provideBusLineContract()}*/
  public static SquareDetailContract.View proxyProvideBusLineContract(SquareDetailModule instance) {  
    // No null check here; compare get().
    return instance.provideBusLineContract();
  }
}
