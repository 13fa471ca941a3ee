/*
 * Feeds CardDefaultContract.View to the graph from one CardDefaultModule, bound through create()
 * or the constructor, with get() rejecting a null view.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CardDefaultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class CardDefaultModule_ProvideBusLineContractFactory implements Factory<CardDefaultContract.View> {
  /**
   * Held for the factory's life; get() reads through it each time.
   */
  private final CardDefaultModule module;

  public CardDefaultModule_ProvideBusLineContractFactory(CardDefaultModule module) {  
    this.module = module;
  }

  @Override
  public CardDefaultContract.View get() {  
    // Throws NullPointerException with this message if the module holds null, so injected fields
    // never receive a null view.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardDefaultContract.View> create(CardDefaultModule module) {  
    return new CardDefaultModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link CardDefaultModule#provideBusLineContract()}*/
  public static CardDefaultContract.View proxyProvideBusLineContract(CardDefaultModule instance) {  
    // Calls the module with no null check, so null can be returned.
    return instance.provideBusLineContract();
  }
}
