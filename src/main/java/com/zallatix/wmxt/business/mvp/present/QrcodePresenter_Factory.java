/*
 * Builds QrcodePresenter objects for dependency injection from two providers, one for the view and
 * one for ApiService. get() calls both providers each time and returns a new presenter. create
 * returns a factory over given providers, and newQrcodePresenter builds a presenter directly from
 * objects already at hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.QrcodeContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrcodePresenter_Factory implements Factory<QrcodePresenter> {
  private final Provider<QrcodeContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public QrcodePresenter_Factory(
      Provider<QrcodeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QrcodePresenter get() {
    // Providers are queried on every call, view first, then service.
    return new QrcodePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<QrcodePresenter> create(
      Provider<QrcodeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new QrcodePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link QrcodePresenter#QrcodePresenter(QrcodeContract.View, ApiService)}. */
  public static QrcodePresenter newQrcodePresenter(QrcodeContract.View view, ApiService service) {
    return new QrcodePresenter(view, service);
  }
}
