/*
 * A Dagger MembersInjector that fills the activity's package-private presenter field from a
 * Provider. injectMembers throws NullPointerException for a null instance, while the static
 * injectPresenter skips that check. Each call asks presenterProvider.get() again, so whether the
 * same presenter is reused depends on the provider's scope.
 */
package com.zallatix.wmxt.ui.gjj;

import com.zallatix.wmxt.business.mvp.present.GjjWuYeUpTwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GjjWuYeUpTwoActivity_MembersInjector implements MembersInjector<GjjWuYeUpTwoActivity> {
  private final Provider<GjjWuYeUpTwoPresenter> presenterProvider;

  public GjjWuYeUpTwoActivity_MembersInjector(Provider<GjjWuYeUpTwoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GjjWuYeUpTwoActivity> create(
      Provider<GjjWuYeUpTwoPresenter> presenterProvider) {
    return new GjjWuYeUpTwoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GjjWuYeUpTwoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GjjWuYeUpTwoActivity instance,
      Provider<GjjWuYeUpTwoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
