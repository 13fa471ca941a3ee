/*
 * Dagger factory that builds a GjjShowInfoPresenter from two providers, one for its view and one
 * for its ApiService, fetching both only when a presenter is requested.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.GjjShowInfoContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GjjShowInfoPresenter from providers for its view and ApiService.
 */
public final class GjjShowInfoPresenter_Factory implements Factory<GjjShowInfoPresenter> {
  private final Provider<GjjShowInfoContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public GjjShowInfoPresenter_Factory(
      Provider<GjjShowInfoContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GjjShowInfoPresenter get() {
    // Each call builds a new presenter and asks both providers again. Java evaluates the arguments
    // left to right, so the view provider is always asked before the service provider.
    return new GjjShowInfoPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<GjjShowInfoPresenter> create(
      Provider<GjjShowInfoContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    // Only wraps the providers; nothing is fetched until get().
    return new GjjShowInfoPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link GjjShowInfoPresenter#GjjShowInfoPresenter(GjjShowInfoContract.View, ApiService)}. */
  public static GjjShowInfoPresenter newGjjShowInfoPresenter(
      GjjShowInfoContract.View view, ApiService service) {
    return new GjjShowInfoPresenter(view, service);
  }
}
