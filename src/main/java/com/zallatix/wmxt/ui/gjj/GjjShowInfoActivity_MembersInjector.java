/*
 * Gives a GjjShowInfoActivity its presenter under Dagger's MembersInjector contract. Both
 * injectMembers and the static injectPresenter take one GjjShowInfoPresenter from the stored
 * Provider and assign it to the activity's presenter field.
 */
package com.zallatix.wmxt.ui.gjj;

import com.zallatix.wmxt.business.mvp.present.GjjShowInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GjjShowInfoActivity_MembersInjector implements MembersInjector<GjjShowInfoActivity> {
  private final Provider<GjjShowInfoPresenter> presenterProvider;

  public GjjShowInfoActivity_MembersInjector(Provider<GjjShowInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GjjShowInfoActivity> create(
      Provider<GjjShowInfoPresenter> presenterProvider) {
    return new GjjShowInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GjjShowInfoActivity instance) {
    // A null target is rejected here, with a message that names the injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GjjShowInfoActivity instance,
      Provider<GjjShowInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
