/*
 * Supplies EducationPaymentContract.View from one EducationPaymentModule: the constructor or
 * create() binds the module, and get() reads the module's view, throwing on null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.EducationPaymentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class EducationPaymentModule_ProvideBusLineContractFactory implements Factory<EducationPaymentContract.View> {
  /**
   * Set once and never reassigned; each get() reads through this module.
   */
  private final EducationPaymentModule module;

  public EducationPaymentModule_ProvideBusLineContractFactory(EducationPaymentModule module) {  
    this.module = module;
  }

  @Override
  public EducationPaymentContract.View get() {  
    // A null view held by the module surfaces here as NullPointerException with the message below,
    // not when the module is created.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EducationPaymentContract.View> create(EducationPaymentModule module) {  
    return new EducationPaymentModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link EducationPaymentModule#provideBusLineContract()}*/
  public static EducationPaymentContract.View proxyProvideBusLineContract(EducationPaymentModule instance) {  
    // Returns the module's view directly, without the null check.
    return instance.provideBusLineContract();
  }
}
