/*
 * Fills the presenter field of GjjWuYeUpOneActivity from a Dagger Provider. The component builds
 * this with create and later calls injectMembers on the activity. Each call asks the provider for
 * a presenter, so whether instances are shared depends on the provider's scope.
 */
package com.zallatix.wmxt.ui.gjj;

import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class GjjWuYeUpOneActivity_MembersInjector implements MembersInjector<GjjWuYeUpOneActivity> {
  private final Provider<GjjWuYeUpOnePresenter> presenterProvider;

   public GjjWuYeUpOneActivity_MembersInjector(Provider<GjjWuYeUpOnePresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GjjWuYeUpOneActivity> create(
      Provider<GjjWuYeUpOnePresenter> presenterProvider) {
    return new GjjWuYeUpOneActivity_MembersInjector(presenterProvider);
  }

  @Override
 public void injectMembers(GjjWuYeUpOneActivity instance) {
    // Fails fast before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GjjWuYeUpOneActivity instance, Provider<GjjWuYeUpOnePresenter> presenterProvider) {
    // Same assignment as injectMembers, without the null check.
    instance.presenter = presenterProvider.get();
  }
}
