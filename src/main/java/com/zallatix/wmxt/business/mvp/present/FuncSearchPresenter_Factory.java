/*
 * Dagger Factory for FuncSearchPresenter. get() builds a new presenter from fresh provider values
 * on each call. create() wraps a pair of providers in a factory, and newFuncSearchPresenter calls
 * the constructor directly.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.FuncSearchContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuncSearchPresenter_Factory implements Factory<FuncSearchPresenter> {
  private final Provider<FuncSearchContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public FuncSearchPresenter_Factory(
      Provider<FuncSearchContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FuncSearchPresenter get() {
    // Each call returns a separate presenter; nothing is cached.
    return new FuncSearchPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<FuncSearchPresenter> create(
      Provider<FuncSearchContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new FuncSearchPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link FuncSearchPresenter#FuncSearchPresenter(FuncSearchContract.View, ApiService)}. */
  public static FuncSearchPresenter newFuncSearchPresenter(
      FuncSearchContract.View view, ApiService service) {
    // Gives callers outside the package access to the package-private constructor.
    return new FuncSearchPresenter(view, service);
  }
}
