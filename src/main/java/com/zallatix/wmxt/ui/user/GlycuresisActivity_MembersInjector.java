/*
 * Sets GlycuresisActivity.presenter from a Provider<GlycuresisPresenter>. injectMembers throws a
 * NullPointerException for a null instance before assigning, whereas the static injectPresenter
 * assigns directly without checking. create only wraps the provider in a new injector.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.GlycuresisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlycuresisActivity_MembersInjector implements MembersInjector<GlycuresisActivity> {
  private final Provider<GlycuresisPresenter> presenterProvider;

  public GlycuresisActivity_MembersInjector(Provider<GlycuresisPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GlycuresisActivity> create(
      Provider<GlycuresisPresenter> presenterProvider) {
    return new GlycuresisActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GlycuresisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GlycuresisActivity instance, Provider<GlycuresisPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
