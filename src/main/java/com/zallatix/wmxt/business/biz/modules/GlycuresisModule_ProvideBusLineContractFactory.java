/*
 * Connects GlycuresisModule to Dagger as a Factory: create() wraps a module, get() returns the
 * view passed to that module's constructor, and the proxy returns it unchecked.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.GlycuresisContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class GlycuresisModule_ProvideBusLineContractFactory implements Factory<GlycuresisContract.View> {
  /**
   * Bound once by the constructor; every get() reads the view through it.
   */
  private final GlycuresisModule module;

  public GlycuresisModule_ProvideBusLineContractFactory(GlycuresisModule module) {  
    this.module = module;
  }

  @Override
  public GlycuresisContract.View get() {  
    // A module created with null makes this call throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlycuresisContract.View> create(GlycuresisModule module) {  
    return new GlycuresisModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link GlycuresisModule#provideBusLineContract()}*/
  public static GlycuresisContract.View proxyProvideBusLineContract(GlycuresisModule instance) {  
    return instance.provideBusLineContract();
  }
}
