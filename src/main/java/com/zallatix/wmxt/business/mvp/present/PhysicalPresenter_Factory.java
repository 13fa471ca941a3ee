/*
 * Supplies PhysicalPresenter objects to dependency injection by pulling a view and an ApiService
 * from two providers. get() asks both providers on every call, so no presenter is reused. create
 * returns a factory over given providers, and newPhysicalPresenter calls the constructor directly
 * with objects already at hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.PhysicalContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicalPresenter_Factory implements Factory<PhysicalPresenter> {
  private final Provider<PhysicalContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public PhysicalPresenter_Factory(
      Provider<PhysicalContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PhysicalPresenter get() {
    // The view is fetched first and the service second; each call returns a new presenter.
    return new PhysicalPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<PhysicalPresenter> create(
      Provider<PhysicalContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new PhysicalPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link PhysicalPresenter#PhysicalPresenter(PhysicalContract.View, ApiService)}. */
  public static PhysicalPresenter newPhysicalPresenter(
      PhysicalContract.View view, ApiService service) {
    return new PhysicalPresenter(view, service);
  }
}
