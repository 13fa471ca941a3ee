/*
 * Supplies FastReleasePresenter instances for Dagger. get() reads the view and ApiService
 * providers on every call and constructs a new presenter from them. create wraps a pair of
 * providers in this factory, and newFastReleasePresenter builds one directly from dependencies the
 * caller already holds.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.FastReleaseContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastReleasePresenter_Factory implements Factory<FastReleasePresenter> {
  private final Provider<FastReleaseContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public FastReleasePresenter_Factory(
      Provider<FastReleaseContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Each call reads both providers afresh, so two calls give two separate presenters.
   */
  @Override
  public FastReleasePresenter get() {
    return new FastReleasePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<FastReleasePresenter> create(
      Provider<FastReleaseContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new FastReleasePresenter_Factory(viewProvider, serviceProvider);
  }

  public static FastReleasePresenter newFastReleasePresenter(
      FastReleaseContract.View view, ApiService service) {
    return new FastReleasePresenter(view, service);
  }
}
