/*
 * Passes the view stored in an AutoSettingdetailModule to callers: create or the constructor binds
 * one module, and each get() call goes back to that module's provider method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingdetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AutoSettingdetailModule_ProvideBusLineContractFactory implements Factory<AutoSettingdetailContract.View> {
  /**
   * A null module is not rejected here and only fails with a NullPointerException on the first
   * get().
   */
  private final AutoSettingdetailModule module;

  public AutoSettingdetailModule_ProvideBusLineContractFactory(AutoSettingdetailModule module) {  
    this.module = module;
  }

  /**
   * A null view in the module makes this throw NullPointerException with the message below.
   */
  @Override
  public AutoSettingdetailContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoSettingdetailContract.View> create(AutoSettingdetailModule module) {  
    return new AutoSettingdetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AutoSettingdetailModule#provideBusLineContract()}*/
  public static AutoSettingdetailContract.View proxyProvideBusLineContract(AutoSettingdetailModule instance) {  
    // Bypasses the null check that get() applies, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
