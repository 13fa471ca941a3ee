/*
 * Serves DoctorContract.View by delegating to one DoctorModule; create() or the constructor binds
 * it and get() returns its view after a null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.DoctorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class DoctorModule_ProvideBusLineContractFactory implements Factory<DoctorContract.View> {
  private final DoctorModule module;

  public DoctorModule_ProvideBusLineContractFactory(DoctorModule module) {  
    this.module = module;
  }

  @Override
  public DoctorContract.View get() {  
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoctorContract.View> create(DoctorModule module) {  
    // Same result as the public constructor.
    return new DoctorModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link DoctorModule#provideBusLineContract()}*/
  public static DoctorContract.View proxyProvideBusLineContract(DoctorModule instance) {  
    // Bypasses the null check used by get().
    return instance.provideBusLineContract();
  }
}
