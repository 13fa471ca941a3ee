/*
 * Dagger factory that builds a SquareDetailPresenter from a view provider and an ApiService
 * provider. get() asks both providers for their current values and constructs a presenter. create
 * wraps a pair of providers into such a factory, and newSquareDetailPresenter builds a presenter
 * straight from already resolved arguments.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.SquareDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareDetailPresenter_Factory implements Factory<SquareDetailPresenter> {
  private final Provider<SquareDetailContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public SquareDetailPresenter_Factory(
      Provider<SquareDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SquareDetailPresenter get() {
    // Both providers are queried on each get(), and each call constructs a separate presenter
    // instance.
    return new SquareDetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<SquareDetailPresenter> create(
      Provider<SquareDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new SquareDetailPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link SquareDetailPresenter#SquareDetailPresenter(SquareDetailContract.View, ApiService)}. */
  public static SquareDetailPresenter newSquareDetailPresenter(
      SquareDetailContract.View view, ApiService service) {
    // Bypasses the providers, so the caller must supply a view and service that are ready to use.
    return new SquareDetailPresenter(view, service);
  }
}
