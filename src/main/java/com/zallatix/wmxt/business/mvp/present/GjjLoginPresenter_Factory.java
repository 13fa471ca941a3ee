/*
 * Dagger Factory for GjjLoginPresenter. get() builds a new presenter from fresh provider values on
 * each call. create() wraps a pair of providers in a factory, and newGjjLoginPresenter calls the
 * constructor directly.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.GjjLoginContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GjjLoginPresenter_Factory implements Factory<GjjLoginPresenter> {
  private final Provider<GjjLoginContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public GjjLoginPresenter_Factory(
      Provider<GjjLoginContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GjjLoginPresenter get() {
    // Each call returns a separate presenter; nothing is cached.
    return new GjjLoginPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<GjjLoginPresenter> create(
      Provider<GjjLoginContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new GjjLoginPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link GjjLoginPresenter#GjjLoginPresenter(GjjLoginContract.View, ApiService)}. */
  public static GjjLoginPresenter newGjjLoginPresenter(
      GjjLoginContract.View view, ApiService service) {
    // Gives callers outside the package access to the package-private constructor.
    return new GjjLoginPresenter(view, service);
  }
}
