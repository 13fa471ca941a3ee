/*
 * Implements Dagger's Factory for AppointmentPresenter. It holds a provider for the view and one
 * for ApiService, and on each get call it builds a new presenter from their current values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AppointmentContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentPresenter_Factory implements Factory<AppointmentPresenter> {
  private final Provider<AppointmentContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public AppointmentPresenter_Factory(
      Provider<AppointmentContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppointmentPresenter get() {
    // The providers are read here on each request, not when the factory is built.
    return new AppointmentPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AppointmentPresenter> create(
      Provider<AppointmentContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // Returns a factory around the two providers; neither is called yet.
    return new AppointmentPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link AppointmentPresenter#AppointmentPresenter} */
  public static AppointmentPresenter newAppointmentPresenter(
      AppointmentContract.View View, ApiService service) {
    // Builds a presenter straight from the given view and service.
    return new AppointmentPresenter(View, service);
  }
}
