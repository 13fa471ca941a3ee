/*
 * Wraps MoreDetailModule in Dagger's Factory interface; the component makes the factory through
 * create or the constructor and calls get each time a MoreDetailContract.View is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MoreDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MoreDetailModule_ProvideBusLineContractFactory implements Factory<MoreDetailContract.View> {
  private final MoreDetailModule module;

  public MoreDetailModule_ProvideBusLineContractFactory(MoreDetailModule module) {  
    this.module = module;
  }

  @Override
  public MoreDetailContract.View get() {  
    // Non-null views pass through unchanged; a null one makes checkNotNull throw
    // NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreDetailContract.View> create(MoreDetailModule module) {  
    return new MoreDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link MoreDetailModule#provideBusLineContract()}*/
  public static MoreDetailContract.View proxyProvideBusLineContract(MoreDetailModule instance) {  
    // Returns the module's view with no null check.
    return instance.provideBusLineContract();
  }
}
