/*
 * Lets Dagger obtain the NewBilldetailContract.View from a NewBilldetailModule. get() calls the
 * module's provider on every request, and that provider returns the field set in the module's
 * constructor, so all requests through one module yield the same view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NewBilldetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NewBilldetailModule_ProvideBusLineContractFactory implements Factory<NewBilldetailContract.View> {
  private final NewBilldetailModule module;

  public NewBilldetailModule_ProvideBusLineContractFactory(NewBilldetailModule module) {  
    this.module = module;
  }

  @Override
  public NewBilldetailContract.View get() {  
    // A module built with a null view makes this throw NullPointerException with the message
    // below, at injection time rather than later when the view is used.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewBilldetailContract.View> create(NewBilldetailModule module) {  
    return new NewBilldetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link NewBilldetailModule#provideBusLineContract()}*/
  public static NewBilldetailContract.View proxyProvideBusLineContract(NewBilldetailModule instance) {  
    return instance.provideBusLineContract();
  }
}
