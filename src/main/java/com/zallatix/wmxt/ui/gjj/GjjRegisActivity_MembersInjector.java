/*
 * Gives a GjjRegisActivity its presenter under Dagger's MembersInjector contract. Both
 * injectMembers and the static injectPresenter take one GjjRegisPresenter from the held Provider
 * and assign it to the activity's presenter field.
 */
package com.zallatix.wmxt.ui.gjj;

import com.zallatix.wmxt.business.mvp.present.GjjRegisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GjjRegisActivity_MembersInjector implements MembersInjector<GjjRegisActivity> {
  private final Provider<GjjRegisPresenter> presenterProvider;

  public GjjRegisActivity_MembersInjector(Provider<GjjRegisPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GjjRegisActivity> create(
      Provider<GjjRegisPresenter> presenterProvider) {
    return new GjjRegisActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GjjRegisActivity instance) {
    // A null target is rejected up front, so the error names the injection step rather than
    // surfacing as a bare field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GjjRegisActivity instance,
      Provider<GjjRegisPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
