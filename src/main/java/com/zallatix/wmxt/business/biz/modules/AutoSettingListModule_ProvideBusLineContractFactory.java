/*
 * Passes the view stored in an AutoSettingListModule to callers: create or the constructor binds
 * one module, and each get() call goes back to that module's provider method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AutoSettingListModule_ProvideBusLineContractFactory implements Factory<AutoSettingListContract.View> {
  private final AutoSettingListModule module;

  public AutoSettingListModule_ProvideBusLineContractFactory(AutoSettingListModule module) {  
    this.module = module;
  }

  /**
   * A null view in the module makes this throw NullPointerException with the message below, so a
   * null handed to the module's constructor surfaces here.
   */
  @Override
  public AutoSettingListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoSettingListContract.View> create(AutoSettingListModule module) {  
    return new AutoSettingListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AutoSettingListModule#provideBusLineContract()}*/
  public static AutoSettingListContract.View proxyProvideBusLineContract(AutoSettingListModule instance) {  
    // Bypasses the null check that get() applies, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
