/*
 * A Dagger factory for ShareFriendsPresenter that holds providers for the view and the ApiService.
 * Each get call takes one value from each provider and constructs a new presenter, so nothing is
 * shared between calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ShareFriendsContract;
import com.zallatix.wmxt.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFriendsPresenter_Factory implements Factory<ShareFriendsPresenter> {
  private final Provider<ShareFriendsContract.View> viewProvider;

  private final Provider<ApiService> serviceProvider;

  public ShareFriendsPresenter_Factory(
      Provider<ShareFriendsContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShareFriendsPresenter get() {
    return new ShareFriendsPresenter(viewProvider.get(), serviceProvider.get());
  }

  /**
   * create stores the providers without calling them.
   */
  public static Factory<ShareFriendsPresenter> create(
      Provider<ShareFriendsContract.View> viewProvider, Provider<ApiService> serviceProvider) {
    return new ShareFriendsPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * Proxies {@link ShareFriendsPresenter#ShareFriendsPresenter(ShareFriendsContract.View,
   * ApiService)}.
   */
  public static ShareFriendsPresenter newShareFriendsPresenter(
      ShareFriendsContract.View view, ApiService service) {
    // Builds the presenter from values the caller already has, calling the package-private
    // constructor from inside the package.
    return new ShareFriendsPresenter(view, service);
  }
}
