/*
 * Dagger factory producing WaterContract.View through a WaterModule. Each get() call re-invokes
 * the module's provider, which returns its single stored view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterModule_ProvideBusLineContractFactory implements Factory<WaterContract.View> {
  private final WaterModule module;

  public WaterModule_ProvideBusLineContractFactory(WaterModule module) {  
    this.module = module;
  }

  @Override
  public WaterContract.View get() {  
    // Throws NullPointerException with this message when the module's stored view is null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WaterContract.View> create(WaterModule module) {  
    return new WaterModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link WaterModule#provideBusLineContract()}*/
  public static WaterContract.View proxyProvideBusLineContract(WaterModule instance) {  
    // Bypasses the null check that get() performs.
    return instance.provideBusLineContract();
  }
}
