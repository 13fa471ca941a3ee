/*
 * Passes the view stored in an AppointmentModule to callers: create or the constructor binds one
 * module, and each get() call goes back to that module's provider method.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.AppointmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class AppointmentModule_ProvideBusLineContractFactory implements Factory<AppointmentContract.View> {
  private final AppointmentModule module;

  public AppointmentModule_ProvideBusLineContractFactory(AppointmentModule module) {  
    this.module = module;
  }

  /**
   * A null view in the module makes this throw NullPointerException with the message below instead
   * of returning null.
   */
  @Override
  public AppointmentContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentContract.View> create(AppointmentModule module) {  
    return new AppointmentModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link AppointmentModule#provideBusLineContract()}*/
  public static AppointmentContract.View proxyProvideBusLineContract(AppointmentModule instance) {  
    // Bypasses the null check that get() applies, so a null view is returned as is.
    return instance.provideBusLineContract();
  }
}
