/*
 * Builds NumbericDetailPresenter instances for Dagger. get() pulls a View and an ApiService from
 * its two providers each time and returns a new presenter. The static create wraps given providers
 * in a new factory, and newNumbericDetailPresenter calls the constructor directly with values the
 * caller supplies.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.NumbericDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NumbericDetailPresenter_Factory implements Factory<NumbericDetailPresenter> {
  private final Provider<NumbericDetailContract.View> viewProvider;
  private final Provider<ApiService> serviceProvider;

  public NumbericDetailPresenter_Factory(Provider<NumbericDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NumbericDetailPresenter get() {
    // Providers are queried on every call, so each presenter gets whatever View and ApiService
    // they yield at that moment.
    return new NumbericDetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<NumbericDetailPresenter> create(
      Provider<NumbericDetailContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new NumbericDetailPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link NumbericDetailPresenter#NumbericDetailPresenter} */
  public static NumbericDetailPresenter newNumbericDetailPresenter(NumbericDetailContract.View view, ApiService service) {
    return new NumbericDetailPresenter(view, service);
  }
}
