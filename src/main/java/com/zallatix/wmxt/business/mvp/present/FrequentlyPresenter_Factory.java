/*
 * Creates FrequentlyPresenter for Dagger. The view and ApiService providers are stored by the
 * constructor or by create(), and get() takes one value from each to build the presenter.
 * newFrequentlyPresenter offers the same construction from instances the caller already has.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.FrequentlyContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrequentlyPresenter_Factory implements Factory<FrequentlyPresenter> {
  @SuppressWarnings("rawtypes")
private final Provider<FrequentlyContract.View> viewProvider;

  @SuppressWarnings("rawtypes")
private final Provider<ApiService> serviceProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
public FrequentlyPresenter_Factory(Provider<FrequentlyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * No instance is kept, and every call constructs a new presenter after asking both providers.
   */
  @Override
public FrequentlyPresenter get() {
    return new FrequentlyPresenter(viewProvider.get(), serviceProvider.get());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
public static Factory<FrequentlyPresenter> create(Provider<FrequentlyContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new FrequentlyPresenter_Factory(viewProvider, serviceProvider);
  }

  public static FrequentlyPresenter newFrequentlyPresenter(FrequentlyContract.View view, ApiService service) {
    return new FrequentlyPresenter(view, service);
  }
}
