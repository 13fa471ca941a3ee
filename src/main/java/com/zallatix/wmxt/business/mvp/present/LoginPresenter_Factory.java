/*
 * Builds LoginPresenter for Dagger from a View provider and an ApiService provider. Each get()
 * reads both providers and constructs a new presenter. create returns a factory over the
 * providers, and newLoginPresenter builds one directly from ready values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.LoginContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter is built on each call, so callers that need one shared instance must keep it
    // themselves.
    return new LoginPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<LoginContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new LoginPresenter_Factory(viewProvider, serviceProvider);
  }

  public static LoginPresenter newLoginPresenter(LoginContract.View view, ApiService service) {
    return new LoginPresenter(view, service);
  }
}
