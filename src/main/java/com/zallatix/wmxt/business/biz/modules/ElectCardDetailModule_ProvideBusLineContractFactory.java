/*
 * Passes the ElectCardDetailContract.View held by one ElectCardDetailModule into the graph;
 * create() or the constructor binds the module, and get() throws on a null view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.ElectCardDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class ElectCardDetailModule_ProvideBusLineContractFactory implements Factory<ElectCardDetailContract.View> {
  private final ElectCardDetailModule module;

  /**
   * Accepts the module without checking it; a null module fails only when get() or the proxy is
   * called.
   */
  public ElectCardDetailModule_ProvideBusLineContractFactory(ElectCardDetailModule module) {  
    this.module = module;
  }

  @Override
  public ElectCardDetailContract.View get() {  
    // If the module stores null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ElectCardDetailContract.View> create(ElectCardDetailModule module) {  
    return new ElectCardDetailModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link ElectCardDetailModule#provideBusLineContract()}*/
  public static ElectCardDetailContract.View proxyProvideBusLineContract(ElectCardDetailModule instance) {  
    // Returns whatever the module holds, null included.
    return instance.provideBusLineContract();
  }
}
