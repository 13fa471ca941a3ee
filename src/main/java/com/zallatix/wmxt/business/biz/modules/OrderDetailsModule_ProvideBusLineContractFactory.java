/*
 * Turns an OrderDetailsModule into a Dagger Factory for OrderDetailsContract.View. get() asks the
 * module every time, and the module returns the view it was constructed with, so the same view
 * comes back for as long as that module is used.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.OrderDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class OrderDetailsModule_ProvideBusLineContractFactory implements Factory<OrderDetailsContract.View> {
  private final OrderDetailsModule module;

  /**
   * The module itself is kept, not its view; the view is read from the module on each get().
   */
  public OrderDetailsModule_ProvideBusLineContractFactory(OrderDetailsModule module) {  
    this.module = module;
  }

  @Override
  public OrderDetailsContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailsContract.View> create(OrderDetailsModule module) {  
    return new OrderDetailsModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link OrderDetailsModule#provideBusLineContract()}*/
  public static OrderDetailsContract.View proxyProvideBusLineContract(OrderDetailsModule instance) {  
    return instance.provideBusLineContract();
  }
}
