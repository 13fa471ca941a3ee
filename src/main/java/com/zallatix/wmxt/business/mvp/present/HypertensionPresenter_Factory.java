/*
 * Supplies HypertensionPresenter objects for injection. create stores a view provider and an
 * ApiService provider, and get asks each one for a value on every call and passes both to the
 * presenter constructor.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.HypertensionContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypertensionPresenter_Factory implements Factory<HypertensionPresenter> {
  private final Provider<HypertensionContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public HypertensionPresenter_Factory(
      Provider<HypertensionContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HypertensionPresenter get() {
    // Every call makes a new presenter, and providers are asked again each time.
    return new HypertensionPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<HypertensionPresenter> create(
      Provider<HypertensionContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new HypertensionPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link HypertensionPresenter#HypertensionPresenter} */
  public static HypertensionPresenter newHypertensionPresenter(
      HypertensionContract.View view, ApiService service) {
    // Builds the presenter from values the caller already holds, bypassing the providers.
    return new HypertensionPresenter(view, service);
  }
}
