/*
 * Supplies MePresenter instances for dependency injection. get reads a MeContract.View and an
 * ApiService from its providers and calls the package-private constructor. create wraps the
 * providers in a factory, and newMePresenter builds a presenter directly from supplied values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MeContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<MeContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MePresenter_Factory(
      Provider<MeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MePresenter get() {
    // The providers are read on each call, so every get returns a new MePresenter built from their
    // current values.
    return new MePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MePresenter> create(
      Provider<MeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new MePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MePresenter#MePresenter} */
  public static MePresenter newMePresenter(MeContract.View mView, ApiService mService) {
    return new MePresenter(mView, mService);
  }
}
