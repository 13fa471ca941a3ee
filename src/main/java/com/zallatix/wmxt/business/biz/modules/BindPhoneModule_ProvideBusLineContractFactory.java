/*
 * Supplies BindPhoneContract.View by delegating to one BindPhoneModule, bound by the constructor
 * or create(); get() returns the module's view and refuses null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BindPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BindPhoneModule_ProvideBusLineContractFactory implements Factory<BindPhoneContract.View> {
  /**
   * Not null-checked on the way in; a null module only fails once get() or the proxy calls it.
   */
  private final BindPhoneModule module;

  public BindPhoneModule_ProvideBusLineContractFactory(BindPhoneModule module) {  
    this.module = module;
  }

  @Override
  public BindPhoneContract.View get() {  
    // If the module holds a null view, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhoneContract.View> create(BindPhoneModule module) {  
    return new BindPhoneModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BindPhoneModule#provideBusLineContract()}*/
  public static BindPhoneContract.View proxyProvideBusLineContract(BindPhoneModule instance) {  
    // Calls the module directly with no null check.
    return instance.provideBusLineContract();
  }
}
