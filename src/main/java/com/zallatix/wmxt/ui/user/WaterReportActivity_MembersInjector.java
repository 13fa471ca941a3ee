/*
 * Dagger members injector for WaterReportActivity: it fills the activity's presenter field with a
 * fresh value from the given provider each time it injects. injectMembers rejects a null activity
 * with a NullPointerException; the static injectPresenter does the same assignment without that
 * check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.WaterReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterReportActivity_MembersInjector implements MembersInjector<WaterReportActivity> {
  private final Provider<WaterReportPresenter> presenterProvider;

  public WaterReportActivity_MembersInjector(Provider<WaterReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaterReportActivity> create(
      Provider<WaterReportPresenter> presenterProvider) {
    return new WaterReportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaterReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WaterReportActivity instance,
      Provider<WaterReportPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
