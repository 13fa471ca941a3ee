/*
 * Supplies CardDefaultPresenter instances to Dagger from a view provider and an API service
 * provider. get() pulls fresh values from both providers each time and builds a new presenter.
 * create wraps given providers in a factory, and newCardDefaultPresenter builds a presenter
 * straight from supplied objects without providers.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.CardDefaultContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDefaultPresenter_Factory implements Factory<CardDefaultPresenter> {
  private final Provider<CardDefaultContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public CardDefaultPresenter_Factory(
      Provider<CardDefaultContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CardDefaultPresenter get() {
    // No instance is kept, so two get() calls yield two separate presenters.
    return new CardDefaultPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<CardDefaultPresenter> create(
      Provider<CardDefaultContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new CardDefaultPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link CardDefaultPresenter#CardDefaultPresenter(CardDefaultContract.View, ApiService)}. */
  public static CardDefaultPresenter newCardDefaultPresenter(
      CardDefaultContract.View mView, ApiService mService) {
    return new CardDefaultPresenter(mView, mService);
  }
}
