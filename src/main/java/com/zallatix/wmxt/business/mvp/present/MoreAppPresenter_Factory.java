/*
 * Supplies MoreAppPresenter instances for dependency injection. get reads a MoreAppContract.View
 * and an ApiService from the two providers and calls the package-private constructor. create wraps
 * the providers in a new factory, and newMoreAppPresenter builds a presenter directly from
 * supplied values, without any provider.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MoreAppContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreAppPresenter_Factory implements Factory<MoreAppPresenter> {
  private final Provider<MoreAppContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MoreAppPresenter_Factory(
      Provider<MoreAppContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MoreAppPresenter get() {
    // Each call reads both providers again and constructs a new MoreAppPresenter. This factory
    // holds no instance between calls.
    return new MoreAppPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MoreAppPresenter> create(
      Provider<MoreAppContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new MoreAppPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MoreAppPresenter#MoreAppPresenter} */
  public static MoreAppPresenter newMoreAppPresenter(
      MoreAppContract.View mView, ApiService mService) {
    return new MoreAppPresenter(mView, mService);
  }
}
