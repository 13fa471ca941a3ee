/*
 * Hands BasicArchivesContract.View to the graph through a BasicArchivesModule: the constructor or
 * create() binds the module, and get() reads the view from it under a null check.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.BasicArchivesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class BasicArchivesModule_ProvideBusLineContractFactory implements Factory<BasicArchivesContract.View> {
  private final BasicArchivesModule module;

  public BasicArchivesModule_ProvideBusLineContractFactory(BasicArchivesModule module) {  
    this.module = module;
  }

  @Override
  public BasicArchivesContract.View get() {  
    // A null view held by the module fails here as a NullPointerException with this message, not
    // when the module is built.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasicArchivesContract.View> create(BasicArchivesModule module) {  
    return new BasicArchivesModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link BasicArchivesModule#provideBusLineContract()}*/
  public static BasicArchivesContract.View proxyProvideBusLineContract(BasicArchivesModule instance) {  
    // Skips the null check, so a null view comes back unchanged.
    return instance.provideBusLineContract();
  }
}
