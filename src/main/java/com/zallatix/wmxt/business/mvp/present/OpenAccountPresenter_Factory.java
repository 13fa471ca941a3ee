/*
 * Dagger factory for OpenAccountPresenter. It holds a view provider and a service provider, and
 * asks both again on every get(), so each get() returns a new presenter and nothing is cached
 * here.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.OpenAccountContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenAccountPresenter_Factory implements Factory<OpenAccountPresenter> {
  private final Provider<OpenAccountContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public OpenAccountPresenter_Factory(
      Provider<OpenAccountContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OpenAccountPresenter get() {
    return new OpenAccountPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Only stores the providers; neither is called until get() runs.
   */
  public static Factory<OpenAccountPresenter> create(
      Provider<OpenAccountContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new OpenAccountPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies to {@link OpenAccountPresenter#OpenAccountPresenter(OpenAccountContract.View, ApiService)} */
  public static OpenAccountPresenter newOpenAccountPresenter(OpenAccountContract.View view, ApiService service) {
    // Builds a presenter straight from given instances, without any provider.
    return new OpenAccountPresenter(view, service);
  }
}
