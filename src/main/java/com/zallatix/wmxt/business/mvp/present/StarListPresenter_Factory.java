/*
 * Dagger factory that builds a StarListPresenter from a view provider and an ApiService provider.
 * get() resolves both providers and constructs a presenter. The static create returns such a
 * factory, and newStarListPresenter constructs one from arguments that are already resolved.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.StarListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarListPresenter_Factory implements Factory<StarListPresenter> {
  private final Provider<StarListContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public StarListPresenter_Factory(
      Provider<StarListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StarListPresenter get() {
    // The providers are asked again on every call, and each call yields a separate presenter.
    return new StarListPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<StarListPresenter> create(
      Provider<StarListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new StarListPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link StarListPresenter#StarListPresenter(StarListContract.View, ApiService)}. */
  public static StarListPresenter newStarListPresenter(
      StarListContract.View view, ApiService service) {
    // No providers are involved, so the caller is responsible for passing the view and service.
    return new StarListPresenter(view, service);
  }
}
