/*
 * Wraps the module's view method in Dagger's Factory interface so a generated component can obtain
 * the view whenever it needs it. The module is captured once at construction and is the only
 * state.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.UploadIdentificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class UploadIdentificationModule_ProvideBusLineContractFactory implements Factory<UploadIdentificationContract.View> {
  /**
   * Set once in the constructor and queried on each get().
   */
  private final UploadIdentificationModule module;

  public UploadIdentificationModule_ProvideBusLineContractFactory(UploadIdentificationModule module) {  
    this.module = module;
  }

  @Override
  public UploadIdentificationContract.View get() {  
    // A module built with a null view makes this throw a NullPointerException carrying the message
    // below, instead of returning null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<UploadIdentificationContract.View> create(UploadIdentificationModule module) {  
    return new UploadIdentificationModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link UploadIdentificationModule#provideBusLineContract()}*/
  public static UploadIdentificationContract.View proxyProvideBusLineContract(UploadIdentificationModule instance) {  
    // Calls the module directly, with no null check.
    return instance.provideBusLineContract();
  }
}
