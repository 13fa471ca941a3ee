/*
 * Exposes the PublishPatContract.View held by a PublishPatModule as a Dagger Factory. get() reads
 * the view back through the module's provider on every call, and the module sets that view only in
 * its constructor, so the result does not change.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.business.mvp.contract.PublishPatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideBusLineContract; every get() asks the module again and keeps nothing
 * itself.
 */
public final class PublishPatModule_ProvideBusLineContractFactory implements Factory<PublishPatContract.View> {
  private final PublishPatModule module;

  public PublishPatModule_ProvideBusLineContractFactory(PublishPatModule module) {  
    this.module = module;
  }

  @Override
  public PublishPatContract.View get() {  
    // Null from the module throws NullPointerException with the message below at injection time.
    return Preconditions.checkNotNull(
        module.provideBusLineContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishPatContract.View> create(PublishPatModule module) {  
    return new PublishPatModule_ProvideBusLineContractFactory(module);
  }

  /** Proxies {@link PublishPatModule#provideBusLineContract()}*/
  public static PublishPatContract.View proxyProvideBusLineContract(PublishPatModule instance) {  
    return instance.provideBusLineContract();
  }
}
