/*
 * Creates RechargePresenter instances for Dagger. The factory holds providers for the view and the
 * ApiService, and each get() pulls one of each and calls the package-private constructor. create
 * wraps the given providers in a new factory, while newRechargePresenter skips providers and
 * builds a presenter directly from ready values.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.RechargeContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final Provider<RechargeContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public RechargePresenter_Factory(
      Provider<RechargeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RechargePresenter get() {
    // Each call builds a new presenter from fresh provider values, and this class caches nothing
    // between calls.
    return new RechargePresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<RechargePresenter> create(
      Provider<RechargeContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new RechargePresenter_Factory(viewProvider, serviceProvider);
  }

  public static RechargePresenter newRechargePresenter(
      RechargeContract.View view, ApiService service) {
    return new RechargePresenter(view, service);
  }
}
