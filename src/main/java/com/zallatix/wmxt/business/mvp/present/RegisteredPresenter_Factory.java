/*
 * Dagger factory that builds RegisteredPresenter instances from a view provider and an ApiService
 * provider.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.RegisteredContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisteredPresenter_Factory implements Factory<RegisteredPresenter> {
  /**
   * The providers are held, not their values, so nothing is resolved until get runs.
   */
  private final Provider<RegisteredContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public RegisteredPresenter_Factory(
      Provider<RegisteredContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisteredPresenter get() {
    // Each call asks both providers again and returns a new presenter; this factory caches no
    // instance.
    return new RegisteredPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<RegisteredPresenter> create(
      Provider<RegisteredContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    // Static helper that wraps the two providers in a new factory object.
    return new RegisteredPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * This method is used when the inject members of an object is directly required. It is an
   * alternative for Dagger instantiation wherever is possible.
   */
  public static RegisteredPresenter newRegisteredPresenter(
      RegisteredContract.View view, ApiService service) {

    // Builds a presenter from instances that are already resolved, bypassing the providers
    // entirely.
    return new RegisteredPresenter(view, service);
  }
}
