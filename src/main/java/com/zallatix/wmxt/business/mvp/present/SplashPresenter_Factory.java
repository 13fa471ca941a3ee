/*
 * A Dagger factory for SplashPresenter that wraps providers for the view and the ApiService. get
 * reads both providers on each call and returns a new presenter, caching nothing.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.SplashContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * create just stores the two providers for later get calls.
   */
  public static Factory<SplashPresenter> create(
      Provider<SplashContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new SplashPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link SplashPresenter#SplashPresenter(SplashContract.View, ApiService)}. */
  public static SplashPresenter newSplashPresenter(SplashContract.View view, ApiService service) {
    // Creates the presenter from values supplied directly, without going through any provider.
    return new SplashPresenter(view, service);
  }
}
