/*
 * Provides PurchasePresenter objects to dependency injection, built from a view provider and an
 * ApiService provider. Each get() asks both providers again, so presenters are never shared.
 * create wraps given providers in a factory, and newPurchasePresenter builds a presenter straight
 * from a ready view and service.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.PurchaseContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePresenter_Factory implements Factory<PurchasePresenter> {
  private final Provider<PurchaseContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public PurchasePresenter_Factory(
      Provider<PurchaseContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PurchasePresenter get() {
    // The view is fetched before the service, and each call yields a new presenter.
    return new PurchasePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<PurchasePresenter> create(
      Provider<PurchaseContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new PurchasePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link PurchasePresenter#PurchasePresenter(PurchaseContract.View, ApiService)}. */
  public static PurchasePresenter newPurchasePresenter(
      PurchaseContract.View view, ApiService service) {
    return new PurchasePresenter(view, service);
  }
}
