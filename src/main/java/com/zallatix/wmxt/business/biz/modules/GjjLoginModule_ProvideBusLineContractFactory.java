/*
 * Lets Dagger inject GjjLoginContract.View by wrapping GjjLoginModule in a Factory; create()
 * builds the wrapper and get() returns the view the module received at construction.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GjjLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class GjjLoginModule_ProvideBusLineContractFactory implements Factory<GjjLoginContract.View> {
  private final GjjLoginModule module;

  public GjjLoginModule_ProvideBusLineContractFactory(GjjLoginModule module) {  
    this.module = module;
  }

  @Override
  public GjjLoginContract.View get() {  
    // Throws NullPointerException with this message when that view is null, so injection never
    // receives null through get().
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GjjLoginContract.View> create(GjjLoginModule module) {  
    return new GjjLoginModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link GjjLoginModule#provideBusLineContract()}*/
  public static GjjLoginContract.View proxyProvideBusLineContract(GjjLoginModule instance) {  
    // No null check here; a null view is returned unchanged.
    return instance.provideBusLineContract();
  }
}
