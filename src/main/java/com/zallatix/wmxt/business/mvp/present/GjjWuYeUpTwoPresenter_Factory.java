/*
 * Supplies GjjWuYeUpTwoPresenter objects to dependency injection. create wraps a view provider and
 * an ApiService provider in a factory, and each get call asks both providers for a value and
 * passes the pair to the presenter constructor.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpTwoContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no presenter of its own, so every get returns a new instance, and callers that need one
 * shared presenter have to hold on to it themselves.
 */
public final class GjjWuYeUpTwoPresenter_Factory implements Factory<GjjWuYeUpTwoPresenter> {
  private final Provider<GjjWuYeUpTwoContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public GjjWuYeUpTwoPresenter_Factory(
      Provider<GjjWuYeUpTwoContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GjjWuYeUpTwoPresenter get() {
    return new GjjWuYeUpTwoPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<GjjWuYeUpTwoPresenter> create(
      Provider<GjjWuYeUpTwoContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new GjjWuYeUpTwoPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link GjjWuYeUpTwoPresenter#GjjWuYeUpTwoPresenter} */
  public static GjjWuYeUpTwoPresenter newGjjWuYeUpTwoPresenter(
      GjjWuYeUpTwoContract.View view, ApiService service) {
    // Skips the providers and passes the given view and service to the constructor as they are.
    return new GjjWuYeUpTwoPresenter(view, service);
  }
}
