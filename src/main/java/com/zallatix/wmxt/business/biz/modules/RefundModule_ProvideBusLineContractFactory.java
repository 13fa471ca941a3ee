/*
 * Adapts a RefundModule to Dagger's Factory interface for RefundContract.View. Each get()
 * delegates to the module, which returns the view given to its constructor, so the same view comes
 * back for the life of that module.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RefundContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class RefundModule_ProvideBusLineContractFactory implements Factory<RefundContract.View> {
  private final RefundModule module;

  public RefundModule_ProvideBusLineContractFactory(RefundModule module) {  
    this.module = module;
  }

  @Override
  public RefundContract.View get() {  
    // Null from the module fails here with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefundContract.View> create(RefundModule module) {  
    return new RefundModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link RefundModule#provideBusLineContract()}*/
  public static RefundContract.View proxyProvideBusLineContract(RefundModule instance) {  
    return instance.provideBusLineContract();
  }
}
