/*
 * Lets Dagger build the registration presenter from two providers. It holds one provider for the
 * view and one for ApiService, and resolves them only when a presenter is requested.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.GjjRegisContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GjjRegisPresenter from providers for its view and ApiService.
 */
public final class GjjRegisPresenter_Factory implements Factory<GjjRegisPresenter> {
  /**
   * Supplies the view each time get() runs.
   */
  private final Provider<GjjRegisContract.View> viewProvider;

  /**
   * Supplies the ApiService each time get() runs.
   */
  private final Provider<ApiService> serviceProvider;

  public GjjRegisPresenter_Factory(
      Provider<GjjRegisContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GjjRegisPresenter get() {
    // Each call resolves both providers again and returns a new presenter.
    return new GjjRegisPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Equivalent to the constructor, but typed as the Factory interface for the generated component.
   */
  public static Factory<GjjRegisPresenter> create(
      Provider<GjjRegisContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new GjjRegisPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link GjjRegisPresenter#GjjRegisPresenter(GjjRegisContract.View, ApiService)}. */
  public static GjjRegisPresenter newGjjRegisPresenter(
      GjjRegisContract.View view, ApiService service) {
    // Skips the providers: the caller supplies both objects directly. Being public, it lets code
    // outside the package reach the package-private constructor.
    return new GjjRegisPresenter(view, service);
  }
}
