/*
 * Implements Dagger's Factory for AddPatientPresenter. Each get call asks the two stored providers
 * for a view and an ApiService and builds a new presenter from them.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AddPatientContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPatientPresenter_Factory implements Factory<AddPatientPresenter> {
  private final Provider<AddPatientContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public AddPatientPresenter_Factory(
      Provider<AddPatientContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AddPatientPresenter get() {
    // The providers are consulted only here, at get time, and not when the factory is constructed.
    return new AddPatientPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Wraps the two providers in a new factory without calling either of them.
   */
  public static Factory<AddPatientPresenter> create(
      Provider<AddPatientContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new AddPatientPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link AddPatientPresenter#AddPatientPresenter} */
  public static AddPatientPresenter newAddPatientPresenter(
      AddPatientContract.View View, ApiService service) {
    // Builds a presenter directly from ready instances, so no provider is involved.
    return new AddPatientPresenter(View, service);
  }
}
