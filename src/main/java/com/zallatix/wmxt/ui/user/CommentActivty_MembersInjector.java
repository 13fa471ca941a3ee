/*
 * Puts a CommentPresenter into CommentActivty's presenter field, taking it from a Provider on each
 * injection. The field is package-private, so this class in the same package can assign it
 * directly. injectMembers rejects a null activity, while the static injectPresenter performs the
 * same assignment without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivty_MembersInjector implements MembersInjector<CommentActivty> {
  private final Provider<CommentPresenter> presenterProvider;

  public CommentActivty_MembersInjector(Provider<CommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentActivty> create(
      Provider<CommentPresenter> presenterProvider) {
    return new CommentActivty_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentActivty instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CommentActivty instance,
      Provider<CommentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
