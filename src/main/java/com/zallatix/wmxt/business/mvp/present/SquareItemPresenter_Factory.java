package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.SquareItemContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SquareItemPresenter from a view provider and an ApiService
 * provider.
 */
public final class SquareItemPresenter_Factory implements Factory<SquareItemPresenter> {
  private final Provider<SquareItemContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public SquareItemPresenter_Factory(
      Provider<SquareItemContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Both providers are asked on every call, so each get() returns a new presenter.
   */
  @Override
  public SquareItemPresenter get() {
    return new SquareItemPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Wraps the two providers in a new factory instance.
   */
  public static Factory<SquareItemPresenter> create(
      Provider<SquareItemContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new SquareItemPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link SquareItemPresenter#SquareItemPresenter(SquareItemContract.View, ApiService)}. */
  public static SquareItemPresenter newSquareItemPresenter(
      SquareItemContract.View view, ApiService service) {
    return new SquareItemPresenter(view, service);
  }
}
