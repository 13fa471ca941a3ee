/*
 * Fills ShareFriendsActivity's presenter field from a Provider, either through an injector
 * instance or through the static injectPresenter helper.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.ShareFriendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFriendsActivity_MembersInjector implements MembersInjector<ShareFriendsActivity> {
  private final Provider<ShareFriendsPresenter> presenterProvider;

  public ShareFriendsActivity_MembersInjector(Provider<ShareFriendsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareFriendsActivity> create(
      Provider<ShareFriendsPresenter> presenterProvider) {
    return new ShareFriendsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareFriendsActivity instance) {
    // Only injectMembers rejects a null activity; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether the same presenter comes back depends
    // on how it is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ShareFriendsActivity instance, Provider<ShareFriendsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
