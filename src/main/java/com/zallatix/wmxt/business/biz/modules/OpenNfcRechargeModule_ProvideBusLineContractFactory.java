/*
 * Lets Dagger pull the OpenNfcRechargeContract.View out of an OpenNfcRechargeModule. Each get()
 * calls the module's provider, which returns the view the module was created with, so all requests
 * through one module share that instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.OpenNfcRechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class OpenNfcRechargeModule_ProvideBusLineContractFactory implements Factory<OpenNfcRechargeContract.View> {
  private final OpenNfcRechargeModule module;

  public OpenNfcRechargeModule_ProvideBusLineContractFactory(OpenNfcRechargeModule module) {  
    this.module = module;
  }

  @Override
  public OpenNfcRechargeContract.View get() {  
    // A null view stored in the module makes this throw NullPointerException with the message
    // below, so injection fails at once.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenNfcRechargeContract.View> create(OpenNfcRechargeModule module) {  
    return new OpenNfcRechargeModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link OpenNfcRechargeModule#provideBusLineContract()}*/
  public static OpenNfcRechargeContract.View proxyProvideBusLineContract(OpenNfcRechargeModule instance) {  
    return instance.provideBusLineContract();
  }
}
