/*
 * Dagger Factory that creates a CloseAutoPresenter from a Provider for the contract View and a
 * Provider for ApiService.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.CloseAutoContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseAutoPresenter_Factory implements Factory<CloseAutoPresenter> {
  private final Provider<CloseAutoContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public CloseAutoPresenter_Factory(
      Provider<CloseAutoContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CloseAutoPresenter get() {  
    // Each get() asks both providers again and returns a new presenter, so this factory keeps no
    // instance between calls.
    return new CloseAutoPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<CloseAutoPresenter> create(
      Provider<CloseAutoContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    return new CloseAutoPresenter_Factory (viewProvider, serviceProvider);
  }

  /**
   * Builds a presenter directly from ready values, without going through providers.
   */
  public static CloseAutoPresenter newCloseAutoPresenter(
      CloseAutoContract.View view, ApiService service) {  
    return new CloseAutoPresenter(view, service);
  }
}
