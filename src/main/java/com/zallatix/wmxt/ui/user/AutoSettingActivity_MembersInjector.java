/*
 * Sets the presenter field of an AutoSettingActivity from the provider held since construction,
 * asking that provider for a presenter on every injection.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AutoSettingPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AutoSettingActivity_MembersInjector
    implements MembersInjector<AutoSettingActivity> {
  private final Provider<AutoSettingPresenter> presenterProvider;

  public AutoSettingActivity_MembersInjector(Provider<AutoSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoSettingActivity> create(
      Provider<AutoSettingPresenter> presenterProvider) {
    return new AutoSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoSettingActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that uses the provider passed in and has no null check.
   */
  public static void injectPresenter(AutoSettingActivity instance,
      Provider<AutoSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
