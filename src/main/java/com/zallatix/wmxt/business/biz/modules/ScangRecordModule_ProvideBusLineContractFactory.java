/*
 * Supplies the view kept by a ScangRecordModule; create and the constructor bind one module, and
 * each get() returns that module's view after a null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ScangRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class ScangRecordModule_ProvideBusLineContractFactory implements Factory<ScangRecordContract.View> {
  private final ScangRecordModule module;

  public ScangRecordModule_ProvideBusLineContractFactory(ScangRecordModule module) {  
    this.module = module;
  }

  @Override
  public ScangRecordContract.View get() {  
    // A module built with a null view fails here with a NullPointerException and the message
    // below, each time get() is called.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScangRecordContract.View> create(ScangRecordModule module) {  
    return new ScangRecordModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link ScangRecordModule#provideBusLineContract()}*/
  public static ScangRecordContract.View proxyProvideBusLineContract(ScangRecordModule instance) {  
    // Calls the provider directly, so a null view is returned without the check that get() makes.
    return instance.provideBusLineContract();
  }
}
