/*
 * Puts MoreuserDetailModule behind Dagger's Factory interface, so the component builds the factory
 * once and calls get whenever a MoreuserDetailContract.View is required.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MoreuserDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MoreuserDetailModule_ProvideBusLineContractFactory implements Factory<MoreuserDetailContract.View> {
  private final MoreuserDetailModule module;

  public MoreuserDetailModule_ProvideBusLineContractFactory(MoreuserDetailModule module) {  
    this.module = module;
  }

  @Override
  public MoreuserDetailContract.View get() {  
    // Each call yields the same view stored by the module's constructor; if that view is null,
    // checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreuserDetailContract.View> create(MoreuserDetailModule module) {  
    return new MoreuserDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link MoreuserDetailModule#provideBusLineContract()}*/
  public static MoreuserDetailContract.View proxyProvideBusLineContract(MoreuserDetailModule instance) {  
    // Unlike get, makes no null check before returning.
    return instance.provideBusLineContract();
  }
}
