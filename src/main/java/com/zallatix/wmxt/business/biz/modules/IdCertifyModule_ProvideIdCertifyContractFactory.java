/*
 * Wraps IdCertifyModule in Dagger's Factory interface, so the component can build it once with
 * create or the constructor and then call get whenever an IdCertifyContract.View is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.IdCertifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideIdCertifyContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class IdCertifyModule_ProvideIdCertifyContractFactory implements Factory<IdCertifyContract.View> {
  private final IdCertifyModule module;

  public IdCertifyModule_ProvideIdCertifyContractFactory(IdCertifyModule module) {  
    this.module = module;
  }

  @Override
  public IdCertifyContract.View get() {  
    // A module built with a null view fails only here: checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideIdCertifyContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdCertifyContract.View> create(IdCertifyModule module) {  
    return new IdCertifyModule_ProvideIdCertifyContractFactory(module);
  }

  /** Proxies {@link IdCertifyModule#provideIdCertifyContract()}*/
  public static IdCertifyContract.View proxyProvideIdCertifyContract(IdCertifyModule instance) {  
    // Has no null check, so a null view comes back as null.
    return instance.provideIdCertifyContract();
  }
}
