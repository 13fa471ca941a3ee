/*
 * Fills the presenter field of a FastReleaseActivity, asking the provider for an instance on each
 * injection.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.FastReleasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastReleaseActivity_MembersInjector implements MembersInjector<FastReleaseActivity> {
  private final Provider<FastReleasePresenter> presenterProvider;

  public FastReleaseActivity_MembersInjector(Provider<FastReleasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FastReleaseActivity> create(
      Provider<FastReleasePresenter> presenterProvider) {
    return new FastReleaseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FastReleaseActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      FastReleaseActivity instance, Provider<FastReleasePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
