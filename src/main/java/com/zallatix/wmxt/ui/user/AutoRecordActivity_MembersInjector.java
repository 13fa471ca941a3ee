/*
 * Fills the presenter field of an AutoRecordActivity from the provider given at construction,
 * calling get once for each injection.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AutoRecordPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AutoRecordActivity_MembersInjector
    implements MembersInjector<AutoRecordActivity> {
  private final Provider<AutoRecordPresenter> presenterProvider;

  public AutoRecordActivity_MembersInjector(Provider<AutoRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoRecordActivity> create(
      Provider<AutoRecordPresenter> presenterProvider) {
    return new AutoRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoRecordActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is asked for a
    // presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that takes its own provider and skips the null check done in injectMembers.
   */
  public static void injectPresenter(AutoRecordActivity instance,
      Provider<AutoRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
