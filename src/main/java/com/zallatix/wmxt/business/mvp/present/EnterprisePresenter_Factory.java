/*
 * Supplies EnterprisePresenter instances for Dagger. get() pulls a view and an ApiService from the
 * two providers on each call and builds a new presenter. create wraps the providers in this
 * factory, and newEnterprisePresenter constructs one directly from values already in hand.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.EnterpriseContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterprisePresenter_Factory implements Factory<EnterprisePresenter> {
  private final Provider<EnterpriseContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public EnterprisePresenter_Factory(
      Provider<EnterpriseContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Nothing is cached, so each call reads both providers and returns a distinct presenter.
   */
  @Override
  public EnterprisePresenter get() {
    return new EnterprisePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<EnterprisePresenter> create(
      Provider<EnterpriseContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new EnterprisePresenter_Factory(viewProvider, serviceProvider);
  }

  public static EnterprisePresenter newEnterprisePresenter(
      EnterpriseContract.View view, ApiService service) {
    return new EnterprisePresenter(view, service);
  }
}
