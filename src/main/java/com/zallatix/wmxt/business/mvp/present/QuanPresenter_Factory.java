/*
 * Dagger Factory that builds QuanPresenter from a provider of the view and a provider of
 * ApiService. get() asks both providers again on each call, so each call constructs a new
 * presenter. The static create and newQuanPresenter methods build the factory, or a presenter
 * directly, for callers outside this package.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.QuanContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuanPresenter_Factory implements Factory<QuanPresenter> {
  private final Provider<QuanContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public QuanPresenter_Factory(
      Provider<QuanContract.View> viewProvider, Provider<ApiService> serviceProvider) {

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QuanPresenter get() {
    // Whether the view or the service is shared between presenters depends on the providers' own
    // scoping, not on this factory.
    return new QuanPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<QuanPresenter> create(
      Provider<QuanContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new QuanPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link QuanPresenter#QuanPresenter(QuanContract.View, ApiService)}. */
  public static QuanPresenter newQuanPresenter(QuanContract.View view, ApiService service) {
    return new QuanPresenter(view, service);
  }
}
