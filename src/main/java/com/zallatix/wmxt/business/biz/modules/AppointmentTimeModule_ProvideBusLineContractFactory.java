/*
 * Passes the view stored in an AppointmentTimeModule to callers: create or the constructor binds
 * one module, and each get() call goes back to that module's provider method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AppointmentTimeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AppointmentTimeModule_ProvideBusLineContractFactory implements Factory<AppointmentTimeContract.View> {
  private final AppointmentTimeModule module;

  public AppointmentTimeModule_ProvideBusLineContractFactory(AppointmentTimeModule module) {  
    this.module = module;
  }

  /**
   * A null view in the module makes this throw NullPointerException with the message below, so a
   * null handed to the module's constructor surfaces here.
   */
  @Override
  public AppointmentTimeContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentTimeContract.View> create(AppointmentTimeModule module) {  
    return new AppointmentTimeModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AppointmentTimeModule#provideBusLineContract()}*/
  public static AppointmentTimeContract.View proxyProvideBusLineContract(AppointmentTimeModule instance) {  
    // Bypasses the null check that get() applies, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
