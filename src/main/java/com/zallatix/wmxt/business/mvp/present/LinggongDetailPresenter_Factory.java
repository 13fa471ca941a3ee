/*
 * Supplies LinggongDetailPresenter objects for injection. The view and ApiService providers are
 * fixed at construction, and every get call asks both for a value and passes them to the presenter
 * constructor.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.LinggongDetailContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinggongDetailPresenter_Factory implements Factory<LinggongDetailPresenter> {
  private final Provider<LinggongDetailContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public LinggongDetailPresenter_Factory(
      Provider<LinggongDetailContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LinggongDetailPresenter get() {
    // Each call builds a new presenter, so a caller that needs one instance across screens has to
    // keep it.
    return new LinggongDetailPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<LinggongDetailPresenter> create(
      Provider<LinggongDetailContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new LinggongDetailPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link LinggongDetailPresenter#LinggongDetailPresenter} */
  public static LinggongDetailPresenter newLinggongDetailPresenter(
      LinggongDetailContract.View view, ApiService service) {
    // Builds the presenter straight from the given view and service, without asking any provider.
    return new LinggongDetailPresenter(view, service);
  }
}
