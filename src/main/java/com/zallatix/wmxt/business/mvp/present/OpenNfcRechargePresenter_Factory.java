/*
 * Dagger factory for OpenNfcRechargePresenter. It keeps a view provider and a service provider and
 * calls both anew on every get(), so each get() returns a separate presenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.OpenNfcRechargeContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenNfcRechargePresenter_Factory implements Factory<OpenNfcRechargePresenter> {
  private final Provider<OpenNfcRechargeContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public OpenNfcRechargePresenter_Factory(
      Provider<OpenNfcRechargeContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OpenNfcRechargePresenter get() {
    return new OpenNfcRechargePresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Only wraps the providers; neither is called until get() runs.
   */
  public static Factory<OpenNfcRechargePresenter> create(
      Provider<OpenNfcRechargeContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new OpenNfcRechargePresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies to {@link OpenNfcRechargePresenter#OpenNfcRechargePresenter(OpenNfcRechargeContract.View, ApiService)} */
  public static OpenNfcRechargePresenter newOpenNfcRechargePresenter(
      OpenNfcRechargeContract.View view, ApiService service) {
    // Builds a presenter directly from given instances, bypassing the providers.
    return new OpenNfcRechargePresenter(view, service);
  }
}
