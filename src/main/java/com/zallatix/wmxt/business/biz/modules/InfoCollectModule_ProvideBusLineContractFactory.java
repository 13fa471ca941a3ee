/*
 * Adapts InfoCollectModule's provider method to Dagger's Factory interface; the component makes
 * one factory per module and calls get each time an InfoCollectContract.View is requested.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.InfoCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class InfoCollectModule_ProvideBusLineContractFactory implements Factory<InfoCollectContract.View> {
  private final InfoCollectModule module;

  public InfoCollectModule_ProvideBusLineContractFactory(InfoCollectModule module) {  
    this.module = module;
  }

  @Override
  public InfoCollectContract.View get() {  
    // The module returns the view from its constructor, so repeated calls give that same instance;
    // a null view throws NullPointerException here instead.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoCollectContract.View> create(InfoCollectModule module) {  
    return new InfoCollectModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link InfoCollectModule#provideBusLineContract()}*/
  public static InfoCollectContract.View proxyProvideBusLineContract(InfoCollectModule instance) {  
    // Calls the provider directly and skips the null check made by get.
    return instance.provideBusLineContract();
  }
}
