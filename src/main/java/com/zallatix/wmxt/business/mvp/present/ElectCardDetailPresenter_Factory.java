/*
 * Builds ElectCardDetailPresenter instances for Dagger from a view provider and an ApiService
 * provider. Both providers are read on every get(), so each call yields a new presenter. create
 * wraps the providers in this factory, and the static helper builds one from values already at
 * hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ElectCardDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectCardDetailPresenter_Factory implements Factory<ElectCardDetailPresenter> {
  private final Provider<ElectCardDetailContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public ElectCardDetailPresenter_Factory(
      Provider<ElectCardDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * No caching happens here, so two calls to get() return two distinct presenters.
   */
  @Override
  public ElectCardDetailPresenter get() {
    return new ElectCardDetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<ElectCardDetailPresenter> create(
      Provider<ElectCardDetailContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new ElectCardDetailPresenter_Factory(viewProvider, serviceProvider);
  }

  public static ElectCardDetailPresenter newElectCardDetailPresenter(
      ElectCardDetailContract.View view, ApiService service) {
    return new ElectCardDetailPresenter(view, service);
  }
}
