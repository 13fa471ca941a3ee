/*
 * Hands ForHelpModule's view to Dagger: create() wraps the module and get() returns the view it
 * was constructed with.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ForHelpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class ForHelpModule_ProvideBusLineContractFactory implements Factory<ForHelpContract.View> {
  private final ForHelpModule module;

  public ForHelpModule_ProvideBusLineContractFactory(ForHelpModule module) {  
    this.module = module;
  }

  @Override
  public ForHelpContract.View get() {  
    // The null check turns a module built with a null view into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForHelpContract.View> create(ForHelpModule module) {  
    return new ForHelpModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link ForHelpModule#provideBusLineContract()}*/
  public static ForHelpContract.View proxyProvideBusLineContract(ForHelpModule instance) {  
    // Bypasses the check, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
