/*
 * Passes the view stored in an AutoRecordModule to callers: create or the constructor binds one
 * module, and get() asks that module's provider on every request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AutoRecordModule_ProvideBusLineContractFactory implements Factory<AutoRecordContract.View> {
  private final AutoRecordModule module;

  public AutoRecordModule_ProvideBusLineContractFactory(AutoRecordModule module) {  
    this.module = module;
  }

  /**
   * When the module's view is null, this throws NullPointerException carrying the message below
   * rather than returning null.
   */
  @Override
  public AutoRecordContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoRecordContract.View> create(AutoRecordModule module) {  
    return new AutoRecordModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AutoRecordModule#provideBusLineContract()}*/
  public static AutoRecordContract.View proxyProvideBusLineContract(AutoRecordModule instance) {  
    // Unlike get(), this has no null check, so a null view reaches the caller unchanged.
    return instance.provideBusLineContract();
  }
}
