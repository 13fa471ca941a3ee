/*
 * Passes the view stored in an AddAbilityModule to callers: create or the constructor binds one
 * module, and get() asks that module's provider on every request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AddAbilityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AddAbilityModule_ProvideBusLineContractFactory implements Factory<AddAbilityContract.View> {
  private final AddAbilityModule module;

  public AddAbilityModule_ProvideBusLineContractFactory(AddAbilityModule module) {  
    this.module = module;
  }

  /**
   * When the module's view is null, this throws NullPointerException carrying the message below
   * rather than returning null.
   */
  @Override
  public AddAbilityContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAbilityContract.View> create(AddAbilityModule module) {  
    return new AddAbilityModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AddAbilityModule#provideBusLineContract()}*/
  public static AddAbilityContract.View proxyProvideBusLineContract(AddAbilityModule instance) {  
    // Unlike get(), this has no null check, so a null view reaches the caller unchanged.
    return instance.provideBusLineContract();
  }
}
