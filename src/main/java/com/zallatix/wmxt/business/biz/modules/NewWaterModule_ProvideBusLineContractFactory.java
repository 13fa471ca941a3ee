/*
 * Adapts a NewWaterModule to Dagger's Factory interface. Each get() delegates to the module, which
 * hands back the view it was constructed with, so the result stays the same for the life of that
 * module.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NewWaterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NewWaterModule_ProvideBusLineContractFactory implements Factory<NewWaterContract.View> {
  private final NewWaterModule module;

  public NewWaterModule_ProvideBusLineContractFactory(NewWaterModule module) {  
    this.module = module;
  }

  @Override
  public NewWaterContract.View get() {  
    // Null from the module fails here with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewWaterContract.View> create(NewWaterModule module) {  
    return new NewWaterModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link NewWaterModule#provideBusLineContract()}*/
  public static NewWaterContract.View proxyProvideBusLineContract(NewWaterModule instance) {  
    return instance.provideBusLineContract();
  }
}
