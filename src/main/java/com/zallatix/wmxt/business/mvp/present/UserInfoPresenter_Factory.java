/*
 * Dagger factory for UserInfoPresenter. get() takes a view and an ApiService from the two
 * providers on each call and builds a new presenter from them. create() wraps the providers.
 * newUserInfoPresenter builds a presenter from instances the caller already holds.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.UserInfoContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserInfoContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public UserInfoPresenter_Factory(
      Provider<UserInfoContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Both providers are queried on every get(), so each call returns a distinct presenter.
    return new UserInfoPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<UserInfoPresenter> create(
      Provider<UserInfoContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new UserInfoPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link UserInfoPresenter#UserInfoPresenter} */
  public static UserInfoPresenter newUserInfoPresenter(
      UserInfoContract.View view, ApiService service) {
    return new UserInfoPresenter(view, service);
  }
}
