/*
 * A Dagger factory for SignedPresenter that keeps a provider for the view and one for the
 * ApiService. Every get call asks both providers again and returns a new presenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.SignedContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignedPresenter_Factory implements Factory<SignedPresenter> {
  private final Provider<SignedContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public SignedPresenter_Factory(
      Provider<SignedContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SignedPresenter get() {
    return new SignedPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * create only captures the providers for later get calls.
   */
  public static Factory<SignedPresenter> create(
      Provider<SignedContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new SignedPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link SignedPresenter#SignedPresenter(SignedContract.View, ApiService)}. */
  public static SignedPresenter newSignedPresenter(
      SignedContract.View view, ApiService service) {
    // Builds the presenter directly from values the caller already holds.
    return new SignedPresenter(view, service);
  }
}
