/*
 * Wraps MySquareItemModule in Dagger's Factory interface, so the component can build the factory
 * via create or the constructor and call get whenever a MySquareItemContract.View is injected.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MySquareItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideForgetPsdContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MySquareItemModule_ProvideForgetPsdContractFactory implements Factory<MySquareItemContract.View> {
  private final MySquareItemModule module;

  public MySquareItemModule_ProvideForgetPsdContractFactory(MySquareItemModule module) {  
    this.module = module;
  }

  @Override
  public MySquareItemContract.View get() {  
    // The same constructor-supplied view comes back each time; a null one makes checkNotNull throw
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideForgetPsdContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MySquareItemContract.View> create(MySquareItemModule module) {  
    return new MySquareItemModule_ProvideForgetPsdContractFactory(module);
  }

  /** Proxies {@link MySquareItemModule#provideForgetPsdContract()}*/
  public static MySquareItemContract.View proxyProvideForgetPsdContract(MySquareItemModule instance) {  
    // Returns the module's view as is, with no null check.
    return instance.provideForgetPsdContract();
  }
}
