/*
 * Builds BalancePresenter instances for Dagger: get pulls a view and an ApiService from the two
 * providers on every call and constructs a new presenter, so each get returns a fresh instance.
 * create wraps the providers, and newBalancePresenter builds one directly from objects already in
 * hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BalanceContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final Provider<BalanceContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public BalancePresenter_Factory(
      Provider<BalanceContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BalancePresenter get() {
    // Providers are queried on each call, so any sharing of the view or service is decided by
    // them, not here.
    return new BalancePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<BalancePresenter> create(
      Provider<BalanceContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new BalancePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link BalancePresenter#BalancePresenter(BalanceContract.View, ApiService)}. */
  public static BalancePresenter newBalancePresenter(
      BalanceContract.View view, ApiService service) {
    return new BalancePresenter(view, service);
  }
}
