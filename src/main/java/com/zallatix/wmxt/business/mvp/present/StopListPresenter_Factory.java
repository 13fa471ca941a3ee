/*
 * Dagger factory that builds a StopListPresenter from a view provider and an ApiService provider.
 * Each get() pulls current values from both providers into a new presenter. create wraps the
 * providers, and newStopListPresenter takes already resolved arguments directly.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.StopListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopListPresenter_Factory implements Factory<StopListPresenter> {
  private final Provider<StopListContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public StopListPresenter_Factory(
      Provider<StopListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StopListPresenter get() {
    // Each invocation resolves both providers again and constructs a separate presenter.
    return new StopListPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<StopListPresenter> create(
      Provider<StopListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new StopListPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link StopListPresenter#StopListPresenter(StopListContract.View, ApiService)}. */
  public static StopListPresenter newStopListPresenter(
      StopListContract.View view, ApiService service) {
    // Skips the providers, so the view and service must come from the caller.
    return new StopListPresenter(view, service);
  }
}
