/*
 * Dagger Factory that creates DoctorPresenter objects from a view Provider and an ApiService
 * Provider.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.DoctorContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorPresenter_Factory implements Factory<DoctorPresenter> {
  private final Provider<DoctorContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public DoctorPresenter_Factory(
      Provider<DoctorContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DoctorPresenter get() {  
    // Each get() builds a separate presenter from fresh provider values.
    return new DoctorPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Static factory method that stores the providers in a new instance.
   */
  public static Factory<DoctorPresenter> create(
      Provider<DoctorContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    return new DoctorPresenter_Factory (viewProvider, serviceProvider);
  }

  /**
   * Creates the presenter directly from a view and a service, with no providers involved.
   */
  public static DoctorPresenter newDoctorPresenter(
      DoctorContract.View view, ApiService service) {  
    return new DoctorPresenter(view, service);
  }
}
