/*
 * Dagger Factory for DepartmentPresenter that keeps providers for the contract View and for
 * ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.DepartmentContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentPresenter_Factory implements Factory<DepartmentPresenter> {
  private final Provider<DepartmentContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public DepartmentPresenter_Factory(
      Provider<DepartmentContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DepartmentPresenter get() {  
    // Creates a new presenter on each call, asking both providers again.
    return new DepartmentPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Returns a new factory that holds the two providers.
   */
  public static Factory<DepartmentPresenter> create(
      Provider<DepartmentContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    return new DepartmentPresenter_Factory (viewProvider, serviceProvider);
  }

  /**
   * Builds the presenter from plain arguments, for callers that already hold the view and the
   * service.
   */
  public static DepartmentPresenter newDepartmentPresenter(
      DepartmentContract.View view, ApiService service) {  
    return new DepartmentPresenter(view, service);
  }
}
