/*
 * Dagger factory for OrderDetailsPresenter. It keeps a view provider and a service provider and
 * asks both again on each get(), so every get() builds a new presenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.OrderDetailsContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<OrderDetailsContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public OrderDetailsPresenter_Factory(
      Provider<OrderDetailsContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    return new OrderDetailsPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static Factory<OrderDetailsPresenter> create(
      Provider<OrderDetailsContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new OrderDetailsPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies to {@link OrderDetailsPresenter#OrderDetailsPresenter(OrderDetailsContract.View, ApiService)} */
  public static OrderDetailsPresenter newOrderDetailsPresenter(
      OrderDetailsContract.View view, ApiService service) {
    // Builds a presenter from ready instances, without going through the providers.
    return new OrderDetailsPresenter(view, service);
  }
}
