/*
 * Puts a CloseAutoPresenter into CloseAutoActivity's presenter field, taking it from a Provider on
 * each injection. The field is package-private, which lets this class in the same package assign
 * it directly. injectMembers rejects a null activity, while the static injectPresenter performs
 * the same assignment without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.CloseAutoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseAutoActivity_MembersInjector implements MembersInjector<CloseAutoActivity> {
  private final Provider<CloseAutoPresenter> presenterProvider;

  public CloseAutoActivity_MembersInjector(Provider<CloseAutoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CloseAutoActivity> create(
      Provider<CloseAutoPresenter> presenterProvider) {
    return new CloseAutoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CloseAutoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CloseAutoActivity instance,
      Provider<CloseAutoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
