/*
 * Connects a NewWaterBindUserModule to Dagger. Each get() calls the module's provider, which
 * returns the view passed to the module's constructor. One module therefore supplies one shared
 * view to every request, however many times get() runs.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NewWaterBindUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NewWaterBindUserModule_ProvideBusLineContractFactory implements Factory<NewWaterBindUserContract.View> {
  private final NewWaterBindUserModule module;

  public NewWaterBindUserModule_ProvideBusLineContractFactory(NewWaterBindUserModule module) {  
    this.module = module;
  }

  @Override
  public NewWaterBindUserContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewWaterBindUserContract.View> create(NewWaterBindUserModule module) {  
    return new NewWaterBindUserModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link NewWaterBindUserModule#provideBusLineContract()}*/
  public static NewWaterBindUserContract.View proxyProvideBusLineContract(NewWaterBindUserModule instance) {  
    // Unlike get(), this path does no null check, so a null view from the module is returned as
    // is.
    return instance.provideBusLineContract();
  }
}
