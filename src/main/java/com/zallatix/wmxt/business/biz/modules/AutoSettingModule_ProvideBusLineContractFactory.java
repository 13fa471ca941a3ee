/*
 * Passes the view stored in an AutoSettingModule to callers: create or the constructor binds one
 * module, and each get() call goes back to that module's provider method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AutoSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AutoSettingModule_ProvideBusLineContractFactory implements Factory<AutoSettingContract.View> {
  private final AutoSettingModule module;

  public AutoSettingModule_ProvideBusLineContractFactory(AutoSettingModule module) {  
    this.module = module;
  }

  /**
   * A null view in the module makes this throw NullPointerException with the message below instead
   * of returning null.
   */
  @Override
  public AutoSettingContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoSettingContract.View> create(AutoSettingModule module) {  
    return new AutoSettingModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AutoSettingModule#provideBusLineContract()}*/
  public static AutoSettingContract.View proxyProvideBusLineContract(AutoSettingModule instance) {  
    // Bypasses the null check that get() applies, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
