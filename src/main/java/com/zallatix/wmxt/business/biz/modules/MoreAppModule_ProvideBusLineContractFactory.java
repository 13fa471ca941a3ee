/*
 * Gives the Dagger component access to MoreAppModule's MoreAppContract.View through the Factory
 * interface, building the factory via create or the constructor and calling get on demand.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MoreAppContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MoreAppModule_ProvideBusLineContractFactory implements Factory<MoreAppContract.View> {
  private final MoreAppModule module;

  public MoreAppModule_ProvideBusLineContractFactory(MoreAppModule module) {  
    this.module = module;
  }

  @Override
  public MoreAppContract.View get() {  
    // The view fixed at module construction is returned each time; null makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreAppContract.View> create(MoreAppModule module) {  
    return new MoreAppModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link MoreAppModule#provideBusLineContract()}*/
  public static MoreAppContract.View proxyProvideBusLineContract(MoreAppModule instance) {  
    // Calls the provider directly, so null passes through unchecked.
    return instance.provideBusLineContract();
  }
}
