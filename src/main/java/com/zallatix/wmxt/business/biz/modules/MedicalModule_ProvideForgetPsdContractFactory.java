/*
 * Adapts MedicalModule's provider method to Dagger's Factory interface; the component builds the
 * factory with create or the constructor and calls get to supply the MedicalContract.View.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MedicalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideForgetPsdContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MedicalModule_ProvideForgetPsdContractFactory implements Factory<MedicalContract.View> {
  /**
   * The factory's only state; it is never replaced after construction.
   */
  private final MedicalModule module;

  public MedicalModule_ProvideForgetPsdContractFactory(MedicalModule module) {  
    this.module = module;
  }

  @Override
  public MedicalContract.View get() {  
    // A module built with a null view fails here: checkNotNull throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideForgetPsdContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MedicalContract.View> create(MedicalModule module) {  
    return new MedicalModule_ProvideForgetPsdContractFactory(module);
  }

  /** Proxies {@link MedicalModule#provideForgetPsdContract()}*/
  public static MedicalContract.View proxyProvideForgetPsdContract(MedicalModule instance) {  
    // Skips the null check that get makes.
    return instance.provideForgetPsdContract();
  }
}
