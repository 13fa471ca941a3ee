/*
 * Dagger Factory for EducationPaymentPresenter, built around a Provider for the contract View and
 * a Provider for ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.EducationPaymentContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationPaymentPresenter_Factory implements Factory<EducationPaymentPresenter> {
  private final Provider<EducationPaymentContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public EducationPaymentPresenter_Factory(
      Provider<EducationPaymentContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EducationPaymentPresenter get() {  
    // Asks both providers on every call and returns a new presenter, so separate get() calls never
    // share an instance through this factory.
    return new EducationPaymentPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Returns a factory that holds the given view and service providers.
   */
  public static Factory<EducationPaymentPresenter> create(
      Provider<EducationPaymentContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    return new EducationPaymentPresenter_Factory (viewProvider, serviceProvider);
  }

  /**
   * Constructs the presenter straight from a view and a service, for code that does not use
   * providers.
   */
  public static EducationPaymentPresenter newEducationPaymentPresenter(
      EducationPaymentContract.View view, ApiService service) {  
    return new EducationPaymentPresenter(view, service);
  }
}
