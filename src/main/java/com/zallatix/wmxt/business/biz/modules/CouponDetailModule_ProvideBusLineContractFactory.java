/*
 * Provides CouponDetailContract.View by reading it from one CouponDetailModule; create() or the
 * constructor binds the module and get() fails on a null view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CouponDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class CouponDetailModule_ProvideBusLineContractFactory implements Factory<CouponDetailContract.View> {
  private final CouponDetailModule module;

  /**
   * Stores the module unchecked; a null module makes the first get() throw NullPointerException.
   */
  public CouponDetailModule_ProvideBusLineContractFactory(CouponDetailModule module) {  
    this.module = module;
  }

  @Override
  public CouponDetailContract.View get() {  
    // When the module holds null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponDetailContract.View> create(CouponDetailModule module) {  
    return new CouponDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link CouponDetailModule#provideBusLineContract()}*/
  public static CouponDetailContract.View proxyProvideBusLineContract(CouponDetailModule instance) {  
    // Unlike get(), returns the module's view without a null check.
    return instance.provideBusLineContract();
  }
}
