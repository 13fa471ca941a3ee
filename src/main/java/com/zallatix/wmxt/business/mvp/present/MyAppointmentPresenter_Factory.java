/*
 * Produces MyAppointmentPresenter instances for Dagger from a view provider and an API service
 * provider. Each get resolves both providers and calls the constructor, and keeps no instance
 * between calls. create returns a factory over given providers, and newMyAppointmentPresenter
 * builds from values the caller has already resolved.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MyAppointmentContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAppointmentPresenter_Factory implements Factory<MyAppointmentPresenter> {
  private final Provider<MyAppointmentContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MyAppointmentPresenter_Factory(
      Provider<MyAppointmentContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyAppointmentPresenter get() {
    // Each call returns a new presenter built from freshly resolved provider values.
    return new MyAppointmentPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MyAppointmentPresenter> create(
      Provider<MyAppointmentContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // The providers are captured without being called. Resolution happens only in get.
    return new MyAppointmentPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MyAppointmentPresenter#MyAppointmentPresenter(MyAppointmentContract.View, ApiService)}. */
  public static MyAppointmentPresenter newMyAppointmentPresenter(
      MyAppointmentContract.View view, ApiService apiService) {
    // The caller's view and service reach the constructor directly, with no provider lookup.
    return new MyAppointmentPresenter(view, apiService);
  }
}
