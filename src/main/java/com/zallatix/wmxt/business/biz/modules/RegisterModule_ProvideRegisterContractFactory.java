/*
 * Hands the graph the view stored in a RegisterModule; get() checks it for null before returning
 * it, while the static proxy returns it unchecked.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideRegisterContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class RegisterModule_ProvideRegisterContractFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterContractFactory(RegisterModule module) {  
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {  
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideRegisterContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {  
    return new RegisterModule_ProvideRegisterContractFactory(module);
  }

  /** Proxies {@link RegisterModule#provideRegisterContract()}*/
  public static RegisterContract.View proxyProvideRegisterContract(RegisterModule instance) {  
    // Skips the null check that get() applies, so a null view comes back as null.
    return instance.provideRegisterContract();
  }
}
