/*
 * Delivers CardOpenContract.View by asking one CardOpenModule for its stored view; create() or the
 * constructor binds the module and get() refuses null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CardOpenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class CardOpenModule_ProvideBusLineContractFactory implements Factory<CardOpenContract.View> {
  private final CardOpenModule module;

  public CardOpenModule_ProvideBusLineContractFactory(CardOpenModule module) {  
    this.module = module;
  }

  @Override
  public CardOpenContract.View get() {  
    // A null view stored in the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardOpenContract.View> create(CardOpenModule module) {  
    // Wraps the module exactly as the constructor does.
    return new CardOpenModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link CardOpenModule#provideBusLineContract()}*/
  public static CardOpenContract.View proxyProvideBusLineContract(CardOpenModule instance) {  
    // Skips the null check applied in get().
    return instance.provideBusLineContract();
  }
}
