/*
 * Exposes the NoNFCRechargeContract.View held by a NoNFCRechargeModule as a Dagger Factory. The
 * module stores its view once, in its constructor, and get() reads it back through the provider
 * method on each call.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NoNFCRechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NoNFCRechargeModule_ProvideBusLineContractFactory implements Factory<NoNFCRechargeContract.View> {
  private final NoNFCRechargeModule module;

  public NoNFCRechargeModule_ProvideBusLineContractFactory(NoNFCRechargeModule module) {  
    this.module = module;
  }

  @Override
  public NoNFCRechargeContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor. Each call makes a new factory, but
   * factories over the same module still return the same view.
   */
  public static Factory<NoNFCRechargeContract.View> create(NoNFCRechargeModule module) {  
    return new NoNFCRechargeModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link NoNFCRechargeModule#provideBusLineContract()}*/
  public static NoNFCRechargeContract.View proxyProvideBusLineContract(NoNFCRechargeModule instance) {  
    return instance.provideBusLineContract();
  }
}
