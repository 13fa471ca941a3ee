/*
 * Adapts a PhysicalModule to Dagger's Factory interface. Each get() delegates to the module, which
 * returns the view given to its constructor, so one module gives one view to every request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PhysicalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class PhysicalModule_ProvideBusLineContractFactory implements Factory<PhysicalContract.View> {
  private final PhysicalModule module;

  public PhysicalModule_ProvideBusLineContractFactory(PhysicalModule module) {  
    this.module = module;
  }

  @Override
  public PhysicalContract.View get() {  
    // A module built with a null view fails here with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhysicalContract.View> create(PhysicalModule module) {  
    return new PhysicalModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link PhysicalModule#provideBusLineContract()}*/
  public static PhysicalContract.View proxyProvideBusLineContract(PhysicalModule instance) {  
    return instance.provideBusLineContract();
  }
}
