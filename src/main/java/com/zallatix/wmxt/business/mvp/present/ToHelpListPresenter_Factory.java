package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ToHelpListContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from fresh provider lookups.
 */
public final class ToHelpListPresenter_Factory implements Factory<ToHelpListPresenter> {
  private final Provider<ToHelpListContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public ToHelpListPresenter_Factory(
      Provider<ToHelpListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ToHelpListPresenter get() {
    return new ToHelpListPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Wraps the providers in a factory without creating a presenter yet.
   */
  public static Factory<ToHelpListPresenter> create(
      Provider<ToHelpListContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new ToHelpListPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link ToHelpListPresenter#ToHelpListPresenter(ToHelpListContract.View, ApiService)}. */
  public static ToHelpListPresenter newToHelpListPresenter(
      ToHelpListContract.View view, ApiService service) {
    // Builds a presenter directly from a view and service the caller holds.
    return new ToHelpListPresenter(view, service);
  }
}
