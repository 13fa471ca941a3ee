/*
 * Supplies FindPasswordPresenter to Dagger. The two providers passed to the constructor or to
 * create() are kept, and get() pulls a view and an ApiService from them to build the presenter.
 * newFindPasswordPresenter skips the providers and builds one from instances the caller already
 * holds.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.FindPasswordContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
  @SuppressWarnings("rawtypes")
private final Provider<FindPasswordContract.View> viewProvider;

  @SuppressWarnings("rawtypes")
private final Provider<ApiService> serviceProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
public FindPasswordPresenter_Factory(Provider<FindPasswordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Calls both providers on every invocation and returns a new presenter each time.
   */
  @Override
public FindPasswordPresenter get() {
    return new FindPasswordPresenter(viewProvider.get(), serviceProvider.get());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
public static Factory<FindPasswordPresenter> create(Provider<FindPasswordContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new FindPasswordPresenter_Factory(viewProvider, serviceProvider);
  }

  public static FindPasswordPresenter newFindPasswordPresenter(FindPasswordContract.View view, ApiService service) {
    return new FindPasswordPresenter(view, service);
  }
}
