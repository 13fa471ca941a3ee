/*
 * Adapts NeedDetailModule's provider method to Dagger's Factory interface; the component builds
 * the factory with create or the constructor and calls get to supply the NeedDetailContract.View.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.NeedDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideMainContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NeedDetailModule_ProvideMainContractFactory implements Factory<NeedDetailContract.View> {
  private final NeedDetailModule module;

  public NeedDetailModule_ProvideMainContractFactory(NeedDetailModule module) {  
    this.module = module;
  }

  @Override
  public NeedDetailContract.View get() {  
    // Passes a non-null view through unchanged, while a null view throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideMainContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedDetailContract.View> create(NeedDetailModule module) {  
    return new NeedDetailModule_ProvideMainContractFactory(module);
  }

  /** Proxies {@link NeedDetailModule#provideMainContract()}*/
  public static NeedDetailContract.View proxyProvideMainContract(NeedDetailModule instance) {  
    // Bypasses the null check, so null is returned as is.
    return instance.provideMainContract();
  }
}
