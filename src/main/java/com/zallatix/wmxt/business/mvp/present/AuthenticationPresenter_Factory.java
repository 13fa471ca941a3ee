/*
 * Implements Dagger's Factory for AuthenticationPresenter. It stores providers for the view and
 * the ApiService and, on each get call, builds a new presenter from the values they supply.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AuthenticationContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  private final Provider<AuthenticationContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public AuthenticationPresenter_Factory(
      Provider<AuthenticationContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    // Providers are consulted here, per call, rather than once when the factory is created.
    return new AuthenticationPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<AuthenticationPresenter> create(
      Provider<AuthenticationContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // Wraps the two given providers in a new factory; neither is called until get runs.
    return new AuthenticationPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link AuthenticationPresenter#AuthenticationPresenter} */
  public static AuthenticationPresenter newAuthenticationPresenter(
      AuthenticationContract.View view, ApiService service) {
    // Builds a presenter from ready instances, bypassing the providers entirely.
    return new AuthenticationPresenter(view,service);
  }
}
