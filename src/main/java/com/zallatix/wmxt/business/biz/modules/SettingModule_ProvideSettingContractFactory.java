/*
 * Gives the graph the view kept in a SettingModule; get() calls the module's provider on every
 * call and stops null with a precondition check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideSettingContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class SettingModule_ProvideSettingContractFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingContractFactory(SettingModule module) {  
    this.module = module;
  }

  @Override
  public SettingContract.View get() {  
    // A null view from the module raises a NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideSettingContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {  
    return new SettingModule_ProvideSettingContractFactory(module);
  }

  /** Proxies {@link SettingModule#provideSettingContract()}*/
  public static SettingContract.View proxyProvideSettingContract(SettingModule instance) {  
    // Bypasses the null check in get(), so null passes straight through.
    return instance.provideSettingContract();
  }
}
