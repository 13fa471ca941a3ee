/*
 * Lets Dagger obtain the ApiService from one NetModule on demand. The factory adds only a null
 * check; reuse of a single service comes from the module, which builds it on the first call and
 * returns its cached field afterwards.
 */
package com.zallatix.wmxt.business.biz.modules;

import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for provideApiService; every get() asks the module again and keeps nothing
 * itself.
 */
public final class NetModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;

  public NetModule_ProvideApiServiceFactory(NetModule module) {  
    this.module = module;
  }

  @Override
  public ApiService get() {  
    // A null result throws NullPointerException with the message below, so the failure shows up
    // during injection and not at the first request.
    return Preconditions.checkNotNull(
        module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(NetModule module) {  
    return new NetModule_ProvideApiServiceFactory(module);
  }

  /** Proxies {@link NetModule#provideApiService()}*/
  public static ApiService proxyProvideApiService(NetModule instance) {  
    return instance.provideApiService();
  }
}
