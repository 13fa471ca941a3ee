/*
 * Fills AutoSettingdetailActivity's presenter field from a Dagger Provider. injectMembers rejects
 * a null activity and then assigns presenterProvider.get(). The static injectPresenter makes the
 * same assignment from a given provider, without the null check. The field must stay
 * package-visible for these direct writes.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AutoSettingdetailPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AutoSettingdetailActivity_MembersInjector implements MembersInjector<AutoSettingdetailActivity> {
  private final Provider<AutoSettingdetailPresenter> presenterProvider;

  public AutoSettingdetailActivity_MembersInjector(Provider<AutoSettingdetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoSettingdetailActivity> create(Provider<AutoSettingdetailPresenter> presenterProvider) {
    return new AutoSettingdetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoSettingdetailActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AutoSettingdetailActivity instance, Provider<AutoSettingdetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
