/*
 * Adapts LinggongDetailModule's provider method to Dagger's Factory interface; the component
 * builds the factory with create or the constructor and calls get to obtain the
 * LinggongDetailContract.View.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.LinggongDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class LinggongDetailModule_ProvideBusLineContractFactory implements Factory<LinggongDetailContract.View> {
  private final LinggongDetailModule module;

  public LinggongDetailModule_ProvideBusLineContractFactory(LinggongDetailModule module) {  
    this.module = module;
  }

  @Override
  public LinggongDetailContract.View get() {  
    // If the module was built with a null view, checkNotNull throws NullPointerException carrying
    // this message, so the failure shows at injection time.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinggongDetailContract.View> create(LinggongDetailModule module) {  
    return new LinggongDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link LinggongDetailModule#provideBusLineContract()}*/
  public static LinggongDetailContract.View proxyProvideBusLineContract(LinggongDetailModule instance) {  
    // Returns the module's view as is, without the check that get applies.
    return instance.provideBusLineContract();
  }
}
