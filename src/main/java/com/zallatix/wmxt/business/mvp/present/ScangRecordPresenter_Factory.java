/*
 * Dagger factory that creates a ScangRecordPresenter from providers of its view and ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ScangRecordContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScangRecordPresenter_Factory implements Factory<ScangRecordPresenter> {
  /**
   * Providers are stored rather than their values, so resolving the view and service waits until
   * get is called.
   */
  private final Provider<ScangRecordContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public ScangRecordPresenter_Factory(
      Provider<ScangRecordContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScangRecordPresenter get() {
    // Both providers are queried again on every call, and a separate presenter is returned each
    // time.
    return new ScangRecordPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<ScangRecordPresenter> create(
      Provider<ScangRecordContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    // Static helper that wraps the two providers in a new factory.
    return new ScangRecordPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * This method is used when the inject members of an object is directly required. It is an
   * alternative for Dagger instantiation wherever is possible.
   */
  public static ScangRecordPresenter newScangRecordPresenter(
      ScangRecordContract.View view, ApiService service) {

    // Builds a presenter straight from resolved instances, skipping the providers.
    return new ScangRecordPresenter(view, service);
  }
}
