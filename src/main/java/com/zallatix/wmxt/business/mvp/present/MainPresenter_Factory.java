/*
 * Supplies MainPresenter instances for dependency injection. get pulls a view and an ApiService
 * from the two providers and calls the package-private constructor. create wraps the providers in
 * a new factory. newMainPresenter builds a presenter straight from given values, without any
 * provider.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MainContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MainPresenter_Factory(
      Provider<MainContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call reads both providers again and returns a new presenter. This factory caches
    // nothing.
    return new MainPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<MainContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new MainPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MainPresenter#MainPresenter} */
  public static MainPresenter newMainPresenter(MainContract.View mView, ApiService mService) {
    return new MainPresenter(mView, mService);
  }
}
