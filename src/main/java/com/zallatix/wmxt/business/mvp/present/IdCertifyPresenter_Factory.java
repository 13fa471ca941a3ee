/*
 * Supplies IdCertifyPresenter objects for injection. The view and ApiService providers are kept
 * from construction, and each get call asks both for a value and builds a new presenter from them.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.IdCertifyContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdCertifyPresenter_Factory implements Factory<IdCertifyPresenter> {
  private final Provider<IdCertifyContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public IdCertifyPresenter_Factory(
      Provider<IdCertifyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IdCertifyPresenter get() {
    // No instance is reused, so every get returns a separate presenter.
    return new IdCertifyPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<IdCertifyPresenter> create(
      Provider<IdCertifyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new IdCertifyPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link IdCertifyPresenter#IdCertifyPresenter} */
  public static IdCertifyPresenter newIdCertifyPresenter(
      IdCertifyContract.View view, ApiService service) {
    // Calls the constructor directly with the given view and service, without touching any
    // provider.
    return new IdCertifyPresenter(view, service);
  }
}
