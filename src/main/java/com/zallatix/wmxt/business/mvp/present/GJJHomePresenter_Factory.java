/*
 * Dagger Factory for GJJHomePresenter. get() asks both providers again and builds a new presenter
 * on each call. The static create() and newGJJHomePresenter build the factory or the presenter
 * directly.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.GJJHomeContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GJJHomePresenter_Factory implements Factory<GJJHomePresenter> {
  private final Provider<GJJHomeContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public GJJHomePresenter_Factory(
      Provider<GJJHomeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GJJHomePresenter get() {
    // Each call returns a separate presenter; nothing is cached.
    return new GJJHomePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<GJJHomePresenter> create(
      Provider<GJJHomeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new GJJHomePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link GJJHomePresenter#GJJHomePresenter(GJJHomeContract.View, ApiService)}. */
  public static GJJHomePresenter newGJJHomePresenter(
      GJJHomeContract.View view, ApiService service) {
    // Gives callers outside the package access to the package-private constructor.
    return new GJJHomePresenter(view, service);
  }
}
