/*
 * Dagger Factory that produces CouponDetailPresenter instances from a view Provider and an
 * ApiService Provider.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.CouponDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDetailPresenter_Factory implements Factory<CouponDetailPresenter> {
  private final Provider<CouponDetailContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public CouponDetailPresenter_Factory(
      Provider<CouponDetailContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CouponDetailPresenter get() {  
    // Every get() call pulls fresh values from both providers and builds a new presenter; nothing
    // is cached.
    return new CouponDetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Wraps the given providers in a new factory instance.
   */
  public static Factory<CouponDetailPresenter> create(
      Provider<CouponDetailContract.View> viewProvider, Provider<ApiService> serviceProvider) {  
    return new CouponDetailPresenter_Factory (viewProvider, serviceProvider);
  }

  /**
   * Static helper that builds the presenter from a view and a service that are already at hand.
   */
  public static CouponDetailPresenter newCouponDetailPresenter(
      CouponDetailContract.View view, ApiService service) {  
    return new CouponDetailPresenter(view, service);
  }
}
