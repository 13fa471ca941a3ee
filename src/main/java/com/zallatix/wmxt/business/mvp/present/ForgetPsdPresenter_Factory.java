/*
 * Lets Dagger build ForgetPsdPresenter from a provider of the contract's view and a provider of
 * ApiService. The constructor and create() only store the providers. get() draws from both and
 * constructs the presenter, while newForgetPsdPresenter takes already-built instances.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ForgetPsdContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPsdPresenter_Factory implements Factory<ForgetPsdPresenter> {
  @SuppressWarnings("rawtypes")
private final Provider<ForgetPsdContract.View> viewProvider;

  @SuppressWarnings("rawtypes")
private final Provider<ApiService> serviceProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
public ForgetPsdPresenter_Factory(Provider<ForgetPsdContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Returns a new presenter each time, with fresh provider lookups on every call.
   */
  @Override
public ForgetPsdPresenter get() {
    return new ForgetPsdPresenter(viewProvider.get(), serviceProvider.get());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
public static Factory<ForgetPsdPresenter> create(Provider<ForgetPsdContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new ForgetPsdPresenter_Factory(viewProvider, serviceProvider);
  }

  public static ForgetPsdPresenter newForgetPsdPresenter(ForgetPsdContract.View view, ApiService service) {
    return new ForgetPsdPresenter(view, service);
  }
}
