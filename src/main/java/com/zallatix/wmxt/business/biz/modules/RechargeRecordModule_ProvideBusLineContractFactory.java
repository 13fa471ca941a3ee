/*
 * Lets Dagger pull the RechargeRecordContract.View out of a RechargeRecordModule. Each get() calls
 * the module's provider, which returns the view the module was created with, so all requests
 * through one module share that instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RechargeRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class RechargeRecordModule_ProvideBusLineContractFactory implements Factory<RechargeRecordContract.View> {
  private final RechargeRecordModule module;

  public RechargeRecordModule_ProvideBusLineContractFactory(RechargeRecordModule module) {  
    this.module = module;
  }

  @Override
  public RechargeRecordContract.View get() {  
    // A null view from the module makes this throw NullPointerException with the message below, so
    // injection fails at once.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeRecordContract.View> create(RechargeRecordModule module) {  
    return new RechargeRecordModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link RechargeRecordModule#provideBusLineContract()}*/
  public static RechargeRecordContract.View proxyProvideBusLineContract(RechargeRecordModule instance) {  
    return instance.provideBusLineContract();
  }
}
