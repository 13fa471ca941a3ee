/*
 * Supplies InfoCollectPresenter objects for injection. create stores two providers, and each get
 * call asks them for a view and an ApiService and passes both to a new presenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.InfoCollectContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoCollectPresenter_Factory implements Factory<InfoCollectPresenter> {
  private final Provider<InfoCollectContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public InfoCollectPresenter_Factory(
      Provider<InfoCollectContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InfoCollectPresenter get() {
    // Providers are asked again on each call, and no presenter is cached here.
    return new InfoCollectPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<InfoCollectPresenter> create(
      Provider<InfoCollectContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new InfoCollectPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link InfoCollectPresenter#InfoCollectPresenter} */
  public static InfoCollectPresenter newInfoCollectPresenter(
      InfoCollectContract.View view, ApiService service) {
    // Builds the presenter directly from the given arguments, so no provider is involved.
    return new InfoCollectPresenter(view, service);
  }
}
