/*
 * Passes the view stored in an AddStudentModule to callers: create or the constructor binds one
 * module, and get() asks that module's provider on every request.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AddStudentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AddStudentModule_ProvideBusLineContractFactory implements Factory<AddStudentContract.View> {
  private final AddStudentModule module;

  public AddStudentModule_ProvideBusLineContractFactory(AddStudentModule module) {  
    this.module = module;
  }

  /**
   * When the module's view is null, this throws NullPointerException carrying the message below
   * rather than returning null.
   */
  @Override
  public AddStudentContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddStudentContract.View> create(AddStudentModule module) {  
    return new AddStudentModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AddStudentModule#provideBusLineContract()}*/
  public static AddStudentContract.View proxyProvideBusLineContract(AddStudentModule instance) {  
    // Unlike get(), this has no null check, so a null view reaches the caller unchanged.
    return instance.provideBusLineContract();
  }
}
