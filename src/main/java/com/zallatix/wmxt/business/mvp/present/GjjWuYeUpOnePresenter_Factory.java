/*
 * Lets Dagger supply GjjWuYeUpOnePresenter instances. The two providers are stored untouched. In
 * get, Java evaluates constructor arguments left to right, so the view provider is asked first and
 * the service provider second. create and newGjjWuYeUpOnePresenter are the two static entry
 * points: the first serves provider-based graphs and the second serves callers that already hold
 * both values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpOneContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GjjWuYeUpOnePresenter from providers for its view and ApiService.
 */
public final class GjjWuYeUpOnePresenter_Factory implements Factory<GjjWuYeUpOnePresenter> {
  /**
   * Held rather than resolved, so each get sees whatever the provider yields at that moment.
   */
  private final Provider<GjjWuYeUpOneContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public GjjWuYeUpOnePresenter_Factory(
      Provider<GjjWuYeUpOneContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GjjWuYeUpOnePresenter get() {
    // Each call resolves both providers again and returns a new presenter.
    return new GjjWuYeUpOnePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<GjjWuYeUpOnePresenter> create(
      Provider<GjjWuYeUpOneContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new GjjWuYeUpOnePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link GjjWuYeUpOnePresenter#GjjWuYeUpOnePresenter(GjjWuYeUpOneContract.View, ApiService)}. */
  public static GjjWuYeUpOnePresenter newGjjWuYeUpOnePresenter(
      GjjWuYeUpOneContract.View view, ApiService service) {
    return new GjjWuYeUpOnePresenter(view, service);
  }
}
