/*
 * Builds FeedbackPresenter instances for Dagger from a provider of the contract's view and a
 * provider of ApiService. The providers are only stored at construction and are read when get()
 * runs, so each get() call asks both providers again.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.FeedbackContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  @SuppressWarnings("rawtypes")
private final Provider<FeedbackContract.View> viewProvider;

  @SuppressWarnings("rawtypes")
private final Provider<ApiService> serviceProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
public FeedbackPresenter_Factory(Provider<FeedbackContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Constructs a new presenter on every call and keeps no reference to it.
   */
  @Override
public FeedbackPresenter get() {
    return new FeedbackPresenter(viewProvider.get(), serviceProvider.get());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
public static Factory<FeedbackPresenter> create(Provider<FeedbackContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new FeedbackPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Builds a presenter directly from a view and service the caller already holds, without using
   * any provider.
   */
  public static FeedbackPresenter newFeedbackPresenter(FeedbackContract.View view, ApiService service) {
    return new FeedbackPresenter(view, service);
  }
}
