/*
 * Builds BusSearchPresenter instances for Dagger from two providers, one for the view and one for
 * the API service. Each get() asks both providers again and returns a new presenter, so nothing is
 * cached here. create wraps given providers in a factory, and newBusSearchPresenter builds a
 * presenter directly from supplied objects.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BusSearchContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusSearchPresenter_Factory implements Factory<BusSearchPresenter> {
  private final Provider<BusSearchContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public BusSearchPresenter_Factory(
      Provider<BusSearchContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BusSearchPresenter get() {
    // The providers are queried here at each call, not when the factory is built.
    return new BusSearchPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<BusSearchPresenter> create(
      Provider<BusSearchContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new BusSearchPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link BusSearchPresenter#BusSearchPresenter(BusSearchContract.View, ApiService)}. */
  public static BusSearchPresenter newBusSearchPresenter(
      BusSearchContract.View mView, ApiService mService) {
    return new BusSearchPresenter(mView, mService);
  }
}
