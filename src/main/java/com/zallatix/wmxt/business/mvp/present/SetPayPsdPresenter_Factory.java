/*
 * Dagger factory that creates SetPayPsdPresenter instances from providers of its view and
 * ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.SetPayPsdContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPayPsdPresenter_Factory implements Factory<SetPayPsdPresenter> {
  /**
   * Only the providers are stored; the view and service are resolved later, inside get.
   */
  private final Provider<SetPayPsdContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public SetPayPsdPresenter_Factory(
      Provider<SetPayPsdContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SetPayPsdPresenter get() {
    // Each call re-queries both providers and hands back a new presenter; nothing is reused.
    return new SetPayPsdPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<SetPayPsdPresenter> create(
      Provider<SetPayPsdContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    // Static helper that wraps the two providers in a new factory.
    return new SetPayPsdPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * This method is used when the inject members of an object is directly required. It is an
   * alternative for Dagger instantiation wherever is possible.
   */
  public static SetPayPsdPresenter newSetPayPsdPresenter(
      SetPayPsdContract.View view, ApiService service) {

    // Builds a presenter from ready instances, bypassing the providers.
    return new SetPayPsdPresenter(view, service);
  }
}
