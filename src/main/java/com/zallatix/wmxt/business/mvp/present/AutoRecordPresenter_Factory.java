/*
 * Dagger Factory that builds AutoRecordPresenter from a Provider of its view and a Provider of
 * ApiService. Each get call asks both providers again and constructs a new presenter, since
 * nothing is cached here.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AutoRecordContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoRecordPresenter_Factory implements Factory<AutoRecordPresenter> {
  private final Provider<AutoRecordContract.View> viewProvider;
  private final Provider<ApiService> serviceProvider;

  public AutoRecordPresenter_Factory(Provider<AutoRecordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AutoRecordPresenter get() {
    return new AutoRecordPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AutoRecordPresenter> create(Provider<AutoRecordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new AutoRecordPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Builds a presenter directly from ready values without going through any Provider.
   */
  public static AutoRecordPresenter newAutoRecordPresenter(AutoRecordContract.View view, ApiService service) {
    return new AutoRecordPresenter(view, service);
  }
}
