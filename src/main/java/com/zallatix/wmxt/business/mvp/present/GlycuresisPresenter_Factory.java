/*
 * Supplies GlycuresisPresenter objects for injection. The two providers are stored at
 * construction, and each get call pulls a fresh view and ApiService from them and builds a new
 * presenter.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.GlycuresisContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlycuresisPresenter_Factory implements Factory<GlycuresisPresenter> {
  private final Provider<GlycuresisContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public GlycuresisPresenter_Factory(
      Provider<GlycuresisContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GlycuresisPresenter get() {
    // No caching happens here, so two get calls give two separate presenters.
    return new GlycuresisPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<GlycuresisPresenter> create(
      Provider<GlycuresisContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new GlycuresisPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link GlycuresisPresenter#GlycuresisPresenter} */
  public static GlycuresisPresenter newGlycuresisPresenter(
      GlycuresisContract.View view, ApiService service) {
    // Builds the presenter straight from the given view and service, without going through any
    // provider.
    return new GlycuresisPresenter(view, service);
  }
}
