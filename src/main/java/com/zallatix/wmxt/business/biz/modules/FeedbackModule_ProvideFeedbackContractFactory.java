/*
 * Supplies FeedbackContract.View to Dagger through a Factory wrapping FeedbackModule; create()
 * builds one per module, and get() hands back the view the module holds.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideFeedbackContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class FeedbackModule_ProvideFeedbackContractFactory implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackContractFactory(FeedbackModule module) {  
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {  
    // A module built with a null view triggers NullPointerException here, carrying the message
    // below, so injection fails at once.
    return Preconditions.checkNotNull(
        module.provideFeedbackContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackModule module) {  
    return new FeedbackModule_ProvideFeedbackContractFactory(module);
  }

  /** Proxies {@link FeedbackModule#provideFeedbackContract()}*/
  public static FeedbackContract.View proxyProvideFeedbackContract(FeedbackModule instance) {  
    // Direct call with no null check; a null view held by the module passes through.
    return instance.provideFeedbackContract();
  }
}
