/*
 * Dagger factory for MainFPresenter. It holds providers for the view and the API service and
 * builds a presenter from their current values on each get call. The static create method wraps
 * the providers, while newMainFPresenter bypasses them.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MainFContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFPresenter_Factory implements Factory<MainFPresenter> {
  private final Provider<MainFContract.View> viewProvider;
  private final Provider<ApiService> serviceProvider;

  public MainFPresenter_Factory(
      Provider<MainFContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MainFPresenter get() {
    // No instance is cached, so each call returns a separate presenter.
    return new MainFPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MainFPresenter> create(
      Provider<MainFContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new MainFPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MainFPresenter#MainFPresenter} */
  public static MainFPresenter newMainFPresenter(MainFContract.View view, ApiService service) {
    return new MainFPresenter(view, service);
  }
}
