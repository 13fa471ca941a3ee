package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.RefundContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RefundPresenter through its package-private constructor, so it must stay in the same
 * package.
 */
public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final Provider<RefundContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public RefundPresenter_Factory(
      Provider<RefundContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RefundPresenter get() {
    return new RefundPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Wraps the two providers; no presenter is built until get() is called.
   */
  public static Factory<RefundPresenter> create(
      Provider<RefundContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    return new RefundPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * This method is used when the inject members of an object is directly required. It is an
   * alternative for Dagger instantiation wherever is possible.
   */
  public static RefundPresenter newRefundPresenter(
      RefundContract.View view, ApiService service) {

    return new RefundPresenter(view, service);
  }
}
