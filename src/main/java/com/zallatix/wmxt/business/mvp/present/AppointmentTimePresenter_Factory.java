/*
 * Implements Dagger's Factory for AppointmentTimePresenter. It keeps a view provider and an
 * ApiService provider and, on every get call, constructs a fresh presenter from what they return.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AppointmentTimeContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentTimePresenter_Factory implements Factory<AppointmentTimePresenter> {
  private final Provider<AppointmentTimeContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public AppointmentTimePresenter_Factory(
      Provider<AppointmentTimeContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppointmentTimePresenter get() {
    // Both providers are asked for values at this moment, once per get call.
    return new AppointmentTimePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AppointmentTimePresenter> create(
      Provider<AppointmentTimeContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // Static entry point that packages the two providers into a new factory without invoking them.
    return new AppointmentTimePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link AppointmentTimePresenter#AppointmentTimePresenter} */
  public static AppointmentTimePresenter newAppointmentTimePresenter(
      AppointmentTimeContract.View view, ApiService service) {
    // Creates a presenter from supplied instances, with no provider lookup.
    return new AppointmentTimePresenter(view, service);
  }
}
