/*
 * Sets the activity's presenter field from a presenter provider, which is how init() in the
 * activity gets its presenter. injectMembers rejects a null activity; the static injectPresenter
 * writes the field without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.NeedDetailPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NeedDetailActivity_MembersInjector implements MembersInjector<NeedDetailActivity> {
  private final Provider<NeedDetailPresenter> presenterProvider;

  public NeedDetailActivity_MembersInjector(Provider<NeedDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NeedDetailActivity> create(
      Provider<NeedDetailPresenter> presenterProvider) {
    return new NeedDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NeedDetailActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Writes a package-private field, so presenter must stay non-private in this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NeedDetailActivity instance, Provider<NeedDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
