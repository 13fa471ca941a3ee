/*
 * Bridges MyAppointmentModule and Dagger's Factory interface; the component creates the factory
 * once via create or the constructor, and each get supplies the MyAppointmentContract.View.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MyAppointmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MyAppointmentModule_ProvideBusLineContractFactory implements Factory<MyAppointmentContract.View> {
  private final MyAppointmentModule module;

  public MyAppointmentModule_ProvideBusLineContractFactory(MyAppointmentModule module) {  
    this.module = module;
  }

  @Override
  public MyAppointmentContract.View get() {  
    // Returns the view given to the module's constructor on every call; a null view instead makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAppointmentContract.View> create(MyAppointmentModule module) {  
    return new MyAppointmentModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link MyAppointmentModule#provideBusLineContract()}*/
  public static MyAppointmentContract.View proxyProvideBusLineContract(MyAppointmentModule instance) {  
    // No null check is made on this direct route.
    return instance.provideBusLineContract();
  }
}
