/*
 * Creates RechargeRecordPresenter instances for Dagger. The factory stores providers for the
 * record view and the ApiService, and each get() takes one value from each and calls the
 * package-private constructor. create wraps the providers in a new factory, and
 * newRechargeRecordPresenter builds a presenter directly from values the caller already holds.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.RechargeRecordContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeRecordPresenter_Factory implements Factory<RechargeRecordPresenter> {
  private final Provider<RechargeRecordContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public RechargeRecordPresenter_Factory(
      Provider<RechargeRecordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RechargeRecordPresenter get() {
    // A new presenter is built on every call, and no instance is kept in this class.
    return new RechargeRecordPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<RechargeRecordPresenter> create(
      Provider<RechargeRecordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new RechargeRecordPresenter_Factory(viewProvider, serviceProvider);
  }

  public static RechargeRecordPresenter newRechargeRecordPresenter(
      RechargeRecordContract.View view, ApiService service) {
    return new RechargeRecordPresenter(view, service);
  }
}
