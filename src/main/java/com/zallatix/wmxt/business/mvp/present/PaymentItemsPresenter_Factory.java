/*
 * Builds PaymentItemsPresenter objects for dependency injection from two providers, one for the
 * view and one for the ApiService. Each get() asks both providers again and passes their results
 * to the presenter constructor. create wraps a pair of providers in a new factory, and
 * newPaymentItemsPresenter builds a presenter straight from objects already at hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.PaymentItemsContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentItemsPresenter_Factory implements Factory<PaymentItemsPresenter> {
  private final Provider<PaymentItemsContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public PaymentItemsPresenter_Factory(
      Provider<PaymentItemsContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PaymentItemsPresenter get() {
    // The view provider is called before the service provider, and each call yields a separate
    // presenter whatever the providers return.
    return new PaymentItemsPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<PaymentItemsPresenter> create(
      Provider<PaymentItemsContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new PaymentItemsPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link PaymentItemsPresenter#PaymentItemsPresenter(PaymentItemsContract.View, ApiService)}. */
  public static PaymentItemsPresenter newPaymentItemsPresenter(
      PaymentItemsContract.View view, ApiService service) {
    return new PaymentItemsPresenter(view, service);
  }
}
