/*
 * Dagger factory that supplies WaterCollectMoneyContract.View by delegating to a
 * WaterCollectMoneyModule. create() wraps a module in a new factory, and get() calls the module's
 * provider on each request and checks the result.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterCollectMoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterCollectMoneyModule_ProvideBusLineContractFactory implements Factory<WaterCollectMoneyContract.View> {
  private final WaterCollectMoneyModule module;

  public WaterCollectMoneyModule_ProvideBusLineContractFactory(WaterCollectMoneyModule module) {  
    this.module = module;
  }

  @Override
  public WaterCollectMoneyContract.View get() {  
    // A module constructed with a null view makes this throw NullPointerException rather than hand
    // null to the injection site.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WaterCollectMoneyContract.View> create(WaterCollectMoneyModule module) {  
    return new WaterCollectMoneyModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link WaterCollectMoneyModule#provideBusLineContract()}*/
  public static WaterCollectMoneyContract.View proxyProvideBusLineContract(WaterCollectMoneyModule instance) {  
    // Unlike get(), no null check is applied on this path.
    return instance.provideBusLineContract();
  }
}
