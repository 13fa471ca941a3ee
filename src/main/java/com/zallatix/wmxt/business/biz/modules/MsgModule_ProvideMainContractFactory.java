/*
 * Adapts MsgModule's provider method to Dagger's Factory interface; the component builds the
 * factory with create or the constructor and calls get for each MsgContract.View injection.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideMainContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MsgModule_ProvideMainContractFactory implements Factory<MsgContract.View> {
  private final MsgModule module;

  public MsgModule_ProvideMainContractFactory(MsgModule module) {  
    this.module = module;
  }

  @Override
  public MsgContract.View get() {  
    // A null view held by the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.View> create(MsgModule module) {  
    return new MsgModule_ProvideMainContractFactory(module);
  }

  /** Proxies {@link MsgModule#provideMainContract()}*/
  public static MsgContract.View proxyProvideMainContract(MsgModule instance) {  
    // Returns the view directly, skipping the check in get.
    return instance.provideMainContract();
  }
}
