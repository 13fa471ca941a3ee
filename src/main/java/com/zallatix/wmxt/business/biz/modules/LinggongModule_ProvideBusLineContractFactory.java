/*
 * Lets the Dagger component get a LinggongContract.View from LinggongModule through the Factory
 * interface, after building the factory with create or the constructor.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.LinggongContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class LinggongModule_ProvideBusLineContractFactory implements Factory<LinggongContract.View> {
  /**
   * The factory's only state; each get reads from this module.
   */
  private final LinggongModule module;

  public LinggongModule_ProvideBusLineContractFactory(LinggongModule module) {  
    this.module = module;
  }

  @Override
  public LinggongContract.View get() {  
    // Throws NullPointerException with the given message when the module holds a null view;
    // otherwise returns that same view.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinggongContract.View> create(LinggongModule module) {  
    return new LinggongModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link LinggongModule#provideBusLineContract()}*/
  public static LinggongContract.View proxyProvideBusLineContract(LinggongModule instance) {  
    // Makes no null check, unlike get.
    return instance.provideBusLineContract();
  }
}
