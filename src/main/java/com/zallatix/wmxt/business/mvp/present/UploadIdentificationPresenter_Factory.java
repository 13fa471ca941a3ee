/*
 * Dagger factory that builds UploadIdentificationPresenter instances from a view provider and an
 * ApiService provider. get() asks both providers for instances on every call and passes them to
 * the presenter's constructor. create() wraps the two providers in a factory.
 * newUploadIdentificationPresenter builds a presenter directly from the instances it is given,
 * bypassing the providers.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.UploadIdentificationContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadIdentificationPresenter_Factory implements Factory<UploadIdentificationPresenter> {
  private final Provider<UploadIdentificationContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public UploadIdentificationPresenter_Factory(
      Provider<UploadIdentificationContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UploadIdentificationPresenter get() {
    // Each call makes a new presenter, so any scoping comes from the providers, not from this
    // factory.
    return new UploadIdentificationPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<UploadIdentificationPresenter> create(
      Provider<UploadIdentificationContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new UploadIdentificationPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link UploadIdentificationPresenter#UploadIdentificationPresenter} */
  public static UploadIdentificationPresenter newUploadIdentificationPresenter(
      UploadIdentificationContract.View view, ApiService service) {
    return new UploadIdentificationPresenter(view, service);
  }
}
