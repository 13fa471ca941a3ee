/*
 * Lets the Dagger component fetch MyAbilityModule's MyAbilityContract.View through the Factory
 * interface, after building the factory with create or the constructor.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.MyAbilityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class MyAbilityModule_ProvideBusLineContractFactory implements Factory<MyAbilityContract.View> {
  /**
   * The factory's only state; get reads from it on every call.
   */
  private final MyAbilityModule module;

  public MyAbilityModule_ProvideBusLineContractFactory(MyAbilityModule module) {  
    this.module = module;
  }

  @Override
  public MyAbilityContract.View get() {  
    // checkNotNull passes a non-null view through and throws NullPointerException with this
    // message when the module holds null.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAbilityContract.View> create(MyAbilityModule module) {  
    return new MyAbilityModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link MyAbilityModule#provideBusLineContract()}*/
  public static MyAbilityContract.View proxyProvideBusLineContract(MyAbilityModule instance) {  
    // Gives back null unchanged if the module holds it.
    return instance.provideBusLineContract();
  }
}
