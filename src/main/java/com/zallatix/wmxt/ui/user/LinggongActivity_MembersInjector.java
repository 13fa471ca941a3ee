/*
 * Fills LinggongActivity's presenter field by calling get on the stored Provider each time
 * injectMembers or injectPresenter runs.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.LinggongPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinggongActivity_MembersInjector implements MembersInjector<LinggongActivity> {
  private final Provider<LinggongPresenter> presenterProvider;

  public LinggongActivity_MembersInjector(Provider<LinggongPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinggongActivity> create(
      Provider<LinggongPresenter> presenterProvider) {
    return new LinggongActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinggongActivity instance) {
    // A null activity is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that takes its own provider and skips the null check.
   */
  public static void injectPresenter(
      LinggongActivity instance, Provider<LinggongPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
