/*
 * Creates MsgPresenter instances for Dagger. Every get resolves the view and service providers and
 * builds a new presenter. The static methods give either a factory over providers or a presenter
 * built from values the caller supplies.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.MsgContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final Provider<MsgContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public MsgPresenter_Factory(
      Provider<MsgContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MsgPresenter get() {
    // No instance is kept, so repeated calls return distinct presenters.
    return new MsgPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<MsgPresenter> create(
      Provider<MsgContract.View> viewProvider,
      Provider<ApiService> serviceProvider) {
    // This only pairs the two providers in a new factory. It calls neither of them.
    return new MsgPresenter_Factory(viewProvider, serviceProvider);
  }

  /** Proxies {@link MsgPresenter#MsgPresenter(MsgContract.View, ApiService)}. */
  public static MsgPresenter newMsgPresenter(MsgContract.View view, ApiService apiService) {
    // This builds directly from resolved values and skips the providers entirely.
    return new MsgPresenter(view, apiService);
  }
}
