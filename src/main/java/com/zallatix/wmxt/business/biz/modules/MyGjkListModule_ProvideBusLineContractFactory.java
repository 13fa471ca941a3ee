/*
 * Exposes the MyGjkListContract.View held by MyGjkListModule through Dagger's Factory interface;
 * the component builds the factory with create or the constructor and calls get on demand.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MyGjkListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MyGjkListModule_ProvideBusLineContractFactory implements Factory<MyGjkListContract.View> {
  private final MyGjkListModule module;

  public MyGjkListModule_ProvideBusLineContractFactory(MyGjkListModule module) {  
    this.module = module;
  }

  @Override
  public MyGjkListContract.View get() {  
    // When the module was given null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGjkListContract.View> create(MyGjkListModule module) {  
    return new MyGjkListModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link MyGjkListModule#provideBusLineContract()}*/
  public static MyGjkListContract.View proxyProvideBusLineContract(MyGjkListModule instance) {  
    // Calls the provider directly and skips that check.
    return instance.provideBusLineContract();
  }
}
