/*
 * Sets the presenter field of a GJJHomeActivity from a Provider, which is how the activity's
 * @Inject field gets its value when its component calls inject. Each call takes a value from the
 * provider, so whether every activity shares one presenter depends on that provider's scope.
 */
package com.zallatix.wmxt.ui.gjj;

import com.zallatix.wmxt.business.mvp.present.GJJHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GJJHomeActivity_MembersInjector implements MembersInjector<GJJHomeActivity> {
  private final Provider<GJJHomePresenter> presenterProvider;

  public GJJHomeActivity_MembersInjector(Provider<GJJHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GJJHomeActivity> create(
      Provider<GJJHomePresenter> presenterProvider) {
    return new GJJHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GJJHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GJJHomeActivity instance, Provider<GJJHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
