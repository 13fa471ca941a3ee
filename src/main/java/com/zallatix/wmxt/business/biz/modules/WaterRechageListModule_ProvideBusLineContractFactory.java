/*
 * Dagger factory that supplies WaterRechageListContract.View by delegating to a
 * WaterRechageListModule. create() builds the factory around a module, and get() asks the module
 * on each call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterRechageListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterRechageListModule_ProvideBusLineContractFactory implements Factory<WaterRechageListContract.View> {
  private final WaterRechageListModule module;

  public WaterRechageListModule_ProvideBusLineContractFactory(WaterRechageListModule module) {  
    this.module = module;
  }

  @Override
  public WaterRechageListContract.View get() {  
    // If the module holds a null view, this throws NullPointerException with the message instead
    // of returning null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WaterRechageListContract.View> create(WaterRechageListModule module) {  
    return new WaterRechageListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link WaterRechageListModule#provideBusLineContract()}*/
  public static WaterRechageListContract.View proxyProvideBusLineContract(WaterRechageListModule instance) {  
    // Calls the module directly without the null check applied in get().
    return instance.provideBusLineContract();
  }
}
