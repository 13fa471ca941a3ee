/*
 * Assigns AutoSettingListActivity's presenter field from the provider stored at construction, with
 * a fresh get call for each injection.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AutoSettingListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AutoSettingListActivity_MembersInjector
    implements MembersInjector<AutoSettingListActivity> {
  private final Provider<AutoSettingListPresenter> presenterProvider;

  public AutoSettingListActivity_MembersInjector(
      Provider<AutoSettingListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoSettingListActivity> create(
      Provider<AutoSettingListPresenter> presenterProvider) {
    return new AutoSettingListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoSettingListActivity instance) {
    // A null activity throws a NullPointerException here, and the provider is never reached.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that takes a separate provider and performs no null check before assigning.
   */
  public static void injectPresenter(AutoSettingListActivity instance,
      Provider<AutoSettingListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
