/*
 * Passes the view stored in an AddPatientModule to callers: create or the constructor binds one
 * module, and get() asks that module's provider on every request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AddPatientContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AddPatientModule_ProvideBusLineContractFactory implements Factory<AddPatientContract.View> {
  private final AddPatientModule module;

  public AddPatientModule_ProvideBusLineContractFactory(AddPatientModule module) {  
    this.module = module;
  }

  /**
   * When the module's view is null, this throws NullPointerException carrying the message below
   * rather than returning null.
   */
  @Override
  public AddPatientContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPatientContract.View> create(AddPatientModule module) {  
    return new AddPatientModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AddPatientModule#provideBusLineContract()}*/
  public static AddPatientContract.View proxyProvideBusLineContract(AddPatientModule instance) {  
    // Unlike get(), this has no null check, so a null view reaches the caller unchanged.
    return instance.provideBusLineContract();
  }
}
