/*
 * Yields DepartmentContract.View from one DepartmentModule, bound through the constructor or
 * create(); get() fetches the module's view and refuses null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.DepartmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class DepartmentModule_ProvideBusLineContractFactory implements Factory<DepartmentContract.View> {
  /**
   * Final, keeping the factory tied to one module for its life.
   */
  private final DepartmentModule module;

  public DepartmentModule_ProvideBusLineContractFactory(DepartmentModule module) {  
    this.module = module;
  }

  @Override
  public DepartmentContract.View get() {  
    // A null view stored in the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DepartmentContract.View> create(DepartmentModule module) {  
    return new DepartmentModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link DepartmentModule#provideBusLineContract()}*/
  public static DepartmentContract.View proxyProvideBusLineContract(DepartmentModule instance) {  
    // Returns the view with no null check.
    return instance.provideBusLineContract();
  }
}
