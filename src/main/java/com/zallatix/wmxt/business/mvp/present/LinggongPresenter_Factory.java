/*
 * Builds LinggongPresenter for Dagger from a View provider and an ApiService provider. get() pulls
 * a value from each provider and constructs a new presenter, so every call returns a distinct
 * instance. create wraps the providers in a factory, and newLinggongPresenter builds a presenter
 * straight from ready values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.LinggongContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinggongPresenter_Factory implements Factory<LinggongPresenter> {
  private final Provider<LinggongContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public LinggongPresenter_Factory(
      Provider<LinggongContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LinggongPresenter get() {
    // Provider order matters: the view comes first and the service second, matching the
    // constructor.
    return new LinggongPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<LinggongPresenter> create(
      Provider<LinggongContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new LinggongPresenter_Factory(viewProvider, serviceProvider);
  }

  public static LinggongPresenter newLinggongPresenter(
      LinggongContract.View view, ApiService service) {
    return new LinggongPresenter(view, service);
  }
}
