/*
 * Supplies the NumbericDetailContract.View from a NumbericDetailModule to Dagger. get() goes
 * through the module's provider each time, and the provider returns the view stored at module
 * construction, so repeated requests on one module give one instance.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NumbericDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NumbericDetailModule_ProvideBusLineContractFactory implements Factory<NumbericDetailContract.View> {
  private final NumbericDetailModule module;

  public NumbericDetailModule_ProvideBusLineContractFactory(NumbericDetailModule module) {  
    this.module = module;
  }

  @Override
  public NumbericDetailContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NumbericDetailContract.View> create(NumbericDetailModule module) {  
    return new NumbericDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link NumbericDetailModule#provideBusLineContract()}*/
  public static NumbericDetailContract.View proxyProvideBusLineContract(NumbericDetailModule instance) {  
    return instance.provideBusLineContract();
  }
}
