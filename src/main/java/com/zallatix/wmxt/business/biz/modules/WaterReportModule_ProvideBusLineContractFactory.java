/*
 * Dagger factory that yields WaterReportContract.View from a WaterReportModule. Each get() asks
 * the module again, which returns the one view it was built with.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.WaterReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterReportModule_ProvideBusLineContractFactory implements Factory<WaterReportContract.View> {
  private final WaterReportModule module;

  public WaterReportModule_ProvideBusLineContractFactory(WaterReportModule module) {  
    this.module = module;
  }

  @Override
  public WaterReportContract.View get() {  
    // Throws NullPointerException with the given message when the module's view is null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WaterReportContract.View> create(WaterReportModule module) {  
    return new WaterReportModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link WaterReportModule#provideBusLineContract()}*/
  public static WaterReportContract.View proxyProvideBusLineContract(WaterReportModule instance) {  
    // Skips the null check that get() applies.
    return instance.provideBusLineContract();
  }
}
