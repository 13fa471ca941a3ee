/*
 * Publishes GjjShowInfoModule's view to Dagger as a Factory: create() binds a module, each get()
 * calls its provider, and the static proxy offers the same call without checks.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjShowInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class GjjShowInfoModule_ProvideBusLineContractFactory implements Factory<GjjShowInfoContract.View> {
  private final GjjShowInfoModule module;

  public GjjShowInfoModule_ProvideBusLineContractFactory(GjjShowInfoModule module) {  
    this.module = module;
  }

  @Override
  public GjjShowInfoContract.View get() {  
    // The provider returns the view given to the module's constructor; a null one makes this throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GjjShowInfoContract.View> create(GjjShowInfoModule module) {  
    return new GjjShowInfoModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link GjjShowInfoModule#provideBusLineContract()}*/
  public static GjjShowInfoContract.View proxyProvideBusLineContract(GjjShowInfoModule instance) {  
    // A null view passes straight through here.
    return instance.provideBusLineContract();
  }
}
