/*
 * Dagger factory for BasicArchivesPresenter: get asks both providers for values and constructs a
 * new presenter on each call, create wraps a pair of providers, and newBasicArchivesPresenter
 * builds one from objects already in hand. The static helper lets code in this package build a
 * presenter without going through providers.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BasicArchivesContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicArchivesPresenter_Factory implements Factory<BasicArchivesPresenter> {
  private final Provider<BasicArchivesContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public BasicArchivesPresenter_Factory(
      Provider<BasicArchivesContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BasicArchivesPresenter get() {
    // A new presenter per call; nothing is cached in the factory.
    return new BasicArchivesPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<BasicArchivesPresenter> create(
      Provider<BasicArchivesContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new BasicArchivesPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Proxies {@link BasicArchivesPresenter#BasicArchivesPresenter(BasicArchivesContract.View,
   * ApiService)}.
   */
  public static BasicArchivesPresenter newBasicArchivesPresenter(
      BasicArchivesContract.View view, ApiService service) {
    return new BasicArchivesPresenter(view, service);
  }
}
