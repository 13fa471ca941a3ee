/*
 * Produces CircleFriendsPresenter instances for Dagger from a view provider and an API service
 * provider. get() asks both providers for values each time and constructs a new presenter, so each
 * presenter gets its own uploads set. create wraps given providers in a factory, and
 * newCircleFriendsPresenter builds a presenter from supplied objects without providers.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.CircleFriendsContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleFriendsPresenter_Factory implements Factory<CircleFriendsPresenter> {
  private final Provider<CircleFriendsContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public CircleFriendsPresenter_Factory(
      Provider<CircleFriendsContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CircleFriendsPresenter get() {
    // A new presenter per call means cancelUploads on one never touches another's uploads.
    return new CircleFriendsPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<CircleFriendsPresenter> create(
      Provider<CircleFriendsContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new CircleFriendsPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Proxies {@link CircleFriendsPresenter#CircleFriendsPresenter(CircleFriendsContract.View,
   * ApiService)}.
   */
  public static CircleFriendsPresenter newCircleFriendsPresenter(
      CircleFriendsContract.View mView, ApiService mService) {
    return new CircleFriendsPresenter(mView, mService);
  }
}
