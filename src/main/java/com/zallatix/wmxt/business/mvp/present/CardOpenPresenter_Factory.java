/*
 * Builds CardOpenPresenter instances for Dagger from a view provider and an API service provider.
 * Every get() fetches both values anew and returns a fresh presenter. create wraps given providers
 * in a factory, and newCardOpenPresenter constructs a presenter from supplied objects directly.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.CardOpenContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardOpenPresenter_Factory implements Factory<CardOpenPresenter> {
  private final Provider<CardOpenContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public CardOpenPresenter_Factory(
      Provider<CardOpenContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CardOpenPresenter get() {
    // Nothing is cached, so each call produces a distinct presenter.
    return new CardOpenPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<CardOpenPresenter> create(
      Provider<CardOpenContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new CardOpenPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link CardOpenPresenter#CardOpenPresenter(CardOpenContract.View, ApiService)}. */
  public static CardOpenPresenter newCardOpenPresenter(
      CardOpenContract.View mView, ApiService mService) {
    return new CardOpenPresenter(mView, mService);
  }
}
