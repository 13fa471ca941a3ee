/*
 * Builds NoNFCRechargePresenter instances for Dagger. get() asks both providers for a View and an
 * ApiService on every call and returns a new presenter each time. The static create wraps a given
 * pair of providers in a new factory, and newNoNFCRechargePresenter calls the constructor with
 * values the caller already holds.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.NoNFCRechargeContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoNFCRechargePresenter_Factory implements Factory<NoNFCRechargePresenter> {
  private final Provider<NoNFCRechargeContract.View> viewProvider;
  private final Provider<ApiService> serviceProvider;

  public NoNFCRechargePresenter_Factory(Provider<NoNFCRechargeContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NoNFCRechargePresenter get() {
    // Both providers are queried afresh here, so no presenter is cached between calls.
    return new NoNFCRechargePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<NoNFCRechargePresenter> create(
      Provider<NoNFCRechargeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new NoNFCRechargePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link NoNFCRechargePresenter#NoNFCRechargePresenter} */
  public static NoNFCRechargePresenter newNoNFCRechargePresenter(NoNFCRechargeContract.View view, ApiService service) {
    return new NoNFCRechargePresenter(view, service);
  }
}
