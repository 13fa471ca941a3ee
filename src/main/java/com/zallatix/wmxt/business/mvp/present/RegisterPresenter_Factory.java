package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.RegisterContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegisterPresenter through its package-private constructor, so it must stay in the same
 * package.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public RegisterPresenter_Factory(
      Provider<RegisterContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Wraps the two providers; no presenter is built until get() is called.
   */
  public static Factory<RegisterPresenter> create(
      Provider<RegisterContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    return new RegisterPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * This method is used when the inject members of an object is directly required. It is an
   * alternative for Dagger instantiation wherever is possible.
   */
  public static RegisterPresenter newRegisterPresenter(
      RegisterContract.View view, ApiService service) {

    return new RegisterPresenter(view, service);
  }
}
