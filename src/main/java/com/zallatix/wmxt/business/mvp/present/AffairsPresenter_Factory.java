/*
 * Implements Dagger's Factory for AffairsPresenter. It stores a view provider and a service
 * provider and, on each get call, builds a new presenter from the values they return.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AffairsContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffairsPresenter_Factory implements Factory<AffairsPresenter> {
  private final Provider<AffairsContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public AffairsPresenter_Factory(
      Provider<AffairsContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AffairsPresenter get() {
    // Both providers are queried at this point, never during construction of the factory.
    return new AffairsPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AffairsPresenter> create(
      Provider<AffairsContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // Static helper that wraps the given providers in a new factory.
    return new AffairsPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link AffairsPresenter#AffairsPresenter} */
  public static AffairsPresenter newAffairsPresenter(
      AffairsContract.View View, ApiService service) {
    // Creates a presenter from instances already in hand.
    return new AffairsPresenter(View, service);
  }
}
