/*
 * Bridges MeModule and Dagger's Factory interface: the component builds the factory once and calls
 * get whenever a MeContract.View must be supplied.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideMeContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MeModule_ProvideMeContractFactory implements Factory<MeContract.View> {
  private final MeModule module;

  public MeModule_ProvideMeContractFactory(MeModule module) {  
    this.module = module;
  }

  @Override
  public MeContract.View get() {  
    // checkNotNull returns the module's view unchanged, or throws NullPointerException with this
    // message if that view is null.
    return Preconditions.checkNotNull(
        module.provideMeContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeContract.View> create(MeModule module) {  
    return new MeModule_ProvideMeContractFactory(module);
  }

  /** Proxies {@link MeModule#provideMeContract()}*/
  public static MeContract.View proxyProvideMeContract(MeModule instance) {  
    // Returns whatever the module holds, including null.
    return instance.provideMeContract();
  }
}
