/*
 * Sets the presenter field of a GjjLoginActivity from a Provider, which is how the activity's
 * @Inject field gets its value when its component calls inject. Each call takes a value from the
 * provider, so whether every activity shares one presenter depends on that provider's scope.
 */
package com.zallatix.wmxt.ui.gjj;

import com.zallatix.wmxt.business.mvp.present.GjjLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GjjLoginActivity_MembersInjector implements MembersInjector<GjjLoginActivity> {
  private final Provider<GjjLoginPresenter> presenterProvider;

  public GjjLoginActivity_MembersInjector(Provider<GjjLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GjjLoginActivity> create(
      Provider<GjjLoginPresenter> presenterProvider) {
    return new GjjLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GjjLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GjjLoginActivity instance, Provider<GjjLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
