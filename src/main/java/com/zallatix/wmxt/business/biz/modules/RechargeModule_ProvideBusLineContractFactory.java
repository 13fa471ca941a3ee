/*
 * Supplies the RechargeContract.View from a RechargeModule to Dagger. get() goes through the
 * module's provider each time, and the provider returns the view set in the module's constructor,
 * so one module yields one view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class RechargeModule_ProvideBusLineContractFactory implements Factory<RechargeContract.View> {
  private final RechargeModule module;

  public RechargeModule_ProvideBusLineContractFactory(RechargeModule module) {  
    this.module = module;
  }

  @Override
  public RechargeContract.View get() {  
    // If the module holds a null view, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeContract.View> create(RechargeModule module) {  
    return new RechargeModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link RechargeModule#provideBusLineContract()}*/
  public static RechargeContract.View proxyProvideBusLineContract(RechargeModule instance) {  
    return instance.provideBusLineContract();
  }
}
