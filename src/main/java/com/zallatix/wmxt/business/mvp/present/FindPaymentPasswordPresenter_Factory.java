/*
 * Gives Dagger a way to build FindPaymentPasswordPresenter. The view and ApiService providers are
 * captured when the factory is made, either directly or through create(). Each get() call then
 * draws one value from each provider to construct the presenter. The static
 * newFindPaymentPasswordPresenter builds one from ready instances without touching any provider.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.FindPaymentPasswordContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPaymentPasswordPresenter_Factory implements Factory<FindPaymentPasswordPresenter> {
  @SuppressWarnings("rawtypes")
private final Provider<FindPaymentPasswordContract.View> viewProvider;

  @SuppressWarnings("rawtypes")
private final Provider<ApiService> serviceProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
public FindPaymentPasswordPresenter_Factory(Provider<FindPaymentPasswordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Creates a new presenter for each call, and nothing is reused between calls.
   */
  @Override
public FindPaymentPasswordPresenter get() {
    return new FindPaymentPasswordPresenter(viewProvider.get(), serviceProvider.get());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
public static Factory<FindPaymentPasswordPresenter> create(Provider<FindPaymentPasswordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new FindPaymentPasswordPresenter_Factory(viewProvider, serviceProvider);
  }

  public static FindPaymentPasswordPresenter newFindPaymentPasswordPresenter(FindPaymentPasswordContract.View view, ApiService service) {
    return new FindPaymentPasswordPresenter(view, service);
  }
}
