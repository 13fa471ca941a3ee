/*
 * Dagger factory that produces SecuritiesPresenter objects from a view provider and an ApiService
 * provider.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.SecuritiesContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuritiesPresenter_Factory implements Factory<SecuritiesPresenter> {
  /**
   * The providers are kept unresolved; their values are fetched only inside get.
   */
  private final Provider<SecuritiesContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public SecuritiesPresenter_Factory(
      Provider<SecuritiesContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SecuritiesPresenter get() {
    // Each get queries both providers afresh and returns a new presenter, with no caching.
    return new SecuritiesPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<SecuritiesPresenter> create(
      Provider<SecuritiesContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    // Static helper that wraps the given providers in a new factory.
    return new SecuritiesPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * This method is used when the inject members of an object is directly required. It is an
   * alternative for Dagger instantiation wherever is possible.
   */
  public static SecuritiesPresenter newSecuritiesPresenter(
      SecuritiesContract.View view, ApiService service) {

    // Constructs a presenter directly from resolved instances, without going through the
    // providers.
    return new SecuritiesPresenter(view, service);
  }
}
