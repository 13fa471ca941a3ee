/*
 * Dagger Factory that builds a FrequentlydetailsPresenter from a view provider and an ApiService
 * provider. get() asks both providers again on each call, while the static helpers either wrap a
 * pair of providers in a new factory or call the constructor directly with ready-made arguments.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.FrequentlydetailsContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrequentlydetailsPresenter_Factory implements Factory<FrequentlydetailsPresenter> {
  private final Provider<FrequentlydetailsContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public FrequentlydetailsPresenter_Factory(
      Provider<FrequentlydetailsContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FrequentlydetailsPresenter get() {
    // Each call builds a separate presenter; nothing is cached here.
    return new FrequentlydetailsPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<FrequentlydetailsPresenter> create(
      Provider<FrequentlydetailsContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    return new FrequentlydetailsPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link FrequentlydetailsPresenter#FrequentlydetailsPresenter(FrequentlydetailsContract.View, ApiService)}. */
  public static FrequentlydetailsPresenter newFrequentlydetailsPresenter(
      FrequentlydetailsContract.View view, ApiService service) {
    // Gives callers outside the package access to the package-private constructor.
    return new FrequentlydetailsPresenter(view, service);
  }
}
