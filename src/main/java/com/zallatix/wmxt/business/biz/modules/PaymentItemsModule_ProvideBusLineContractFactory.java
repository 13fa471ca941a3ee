/*
 * Provides the PaymentItemsContract.View held by a PaymentItemsModule to Dagger. get() calls the
 * module's provider on each request; that provider returns the field set in the module's
 * constructor, so every request through one module gets the same view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PaymentItemsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class PaymentItemsModule_ProvideBusLineContractFactory implements Factory<PaymentItemsContract.View> {
  private final PaymentItemsModule module;

  public PaymentItemsModule_ProvideBusLineContractFactory(PaymentItemsModule module) {  
    this.module = module;
  }

  @Override
  public PaymentItemsContract.View get() {  
    // A null view from the module throws NullPointerException with the message below rather than
    // being injected.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentItemsContract.View> create(PaymentItemsModule module) {  
    return new PaymentItemsModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link PaymentItemsModule#provideBusLineContract()}*/
  public static PaymentItemsContract.View proxyProvideBusLineContract(PaymentItemsModule instance) {  
    return instance.provideBusLineContract();
  }
}
