/*
 * Supplies MoreuserDetailPresenter objects to Dagger using a view provider and an API service
 * provider. get resolves both providers and calls the constructor on every call, so nothing is
 * cached. create wraps providers in a factory, and newMoreuserDetailPresenter builds directly from
 * values the caller already holds.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MoreuserDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreuserDetailPresenter_Factory implements Factory<MoreuserDetailPresenter> {
  private final Provider<MoreuserDetailContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MoreuserDetailPresenter_Factory(
      Provider<MoreuserDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MoreuserDetailPresenter get() {
    // Each call gives a separate presenter. The view is resolved before the service because of
    // argument order.
    return new MoreuserDetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MoreuserDetailPresenter> create(
      Provider<MoreuserDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // Each call creates a new factory that holds the given providers without calling them.
    return new MoreuserDetailPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MoreuserDetailPresenter#MoreuserDetailPresenter(MoreuserDetailContract.View, ApiService)}. */
  public static MoreuserDetailPresenter newMoreuserDetailPresenter(
      MoreuserDetailContract.View view, ApiService apiService) {
    // The given view and service are passed to the constructor as they are, with no provider
    // involved.
    return new MoreuserDetailPresenter(view, apiService);
  }
}
