/*
 * Fills BasicArchivesActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity. The static injectPresenter does the same assignment
 * without the null check. Each injection calls get() once, so the provider's scope decides whether
 * activities share a presenter.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.BasicArchivesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicArchivesActivity_MembersInjector implements MembersInjector<BasicArchivesActivity> {
  private final Provider<BasicArchivesPresenter> presenterProvider;

  public BasicArchivesActivity_MembersInjector(Provider<BasicArchivesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasicArchivesActivity> create(
      Provider<BasicArchivesPresenter> presenterProvider) {
    return new BasicArchivesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasicArchivesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, which needs presenter to be non-private and in this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BasicArchivesActivity instance, Provider<BasicArchivesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
