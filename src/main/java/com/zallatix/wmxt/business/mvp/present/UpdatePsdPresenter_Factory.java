/*
 * Builds UpdatePsdPresenter objects for Dagger by taking a View and an ApiService from two
 * Providers each time get is called. The static create method wraps given providers in a new
 * factory, while newUpdatePsdPresenter takes ready objects. That public method lets code outside
 * this package reach the package-private constructor.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.UpdatePsdContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePsdPresenter_Factory implements Factory<UpdatePsdPresenter> {
  private final Provider<UpdatePsdContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public UpdatePsdPresenter_Factory(
      Provider<UpdatePsdContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the view or service is shared depends
   * on how those providers are scoped.
   */
  @Override
  public UpdatePsdPresenter get() {
    return new UpdatePsdPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<UpdatePsdPresenter> create(
      Provider<UpdatePsdContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new UpdatePsdPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link UpdatePsdPresenter#UpdatePsdPresenter(UpdatePsdContract.View, ApiService)}. */
  public static UpdatePsdPresenter newUpdatePsdPresenter(
      UpdatePsdContract.View view, ApiService service) {
    return new UpdatePsdPresenter(view, service);
  }
}
