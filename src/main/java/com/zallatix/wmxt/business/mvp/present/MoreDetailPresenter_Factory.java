/*
 * Builds MoreDetailPresenter instances for Dagger from two providers, one for the view and one for
 * the API service. get pulls a fresh value from each provider every time it is called. The static
 * helpers either wrap providers in a new factory or build a presenter from values that are already
 * resolved.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MoreDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreDetailPresenter_Factory implements Factory<MoreDetailPresenter> {
  private final Provider<MoreDetailContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MoreDetailPresenter_Factory(
      Provider<MoreDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MoreDetailPresenter get() {
    // A new presenter is returned on every call. Each provider is asked once per call, view first
    // and then service.
    return new MoreDetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MoreDetailPresenter> create(
      Provider<MoreDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // The providers are only stored here. Nothing is resolved until get is called.
    return new MoreDetailPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MoreDetailPresenter#MoreDetailPresenter(MoreDetailContract.View, ApiService)}. */
  public static MoreDetailPresenter newMoreDetailPresenter(
      MoreDetailContract.View view, ApiService apiService) {
    // This bypasses the providers and passes the given view and service straight to the
    // constructor.
    return new MoreDetailPresenter(view, apiService);
  }
}
