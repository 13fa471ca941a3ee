/*
 * Resolves CommentContract.View from a single CommentModule; the constructor or create() binds it
 * and get() returns its view, throwing if it is null.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class CommentModule_ProvideBusLineContractFactory implements Factory<CommentContract.View> {
  private final CommentModule module;

  public CommentModule_ProvideBusLineContractFactory(CommentModule module) {  
    this.module = module;
  }

  @Override
  public CommentContract.View get() {  
    // A null view from the module throws NullPointerException here with this message instead of
    // reaching the injection target.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract.View> create(CommentModule module) {  
    // Equivalent to the public constructor.
    return new CommentModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link CommentModule#provideBusLineContract()}*/
  public static CommentContract.View proxyProvideBusLineContract(CommentModule instance) {  
    // Passes null through unchecked.
    return instance.provideBusLineContract();
  }
}
