/*
 * Assigns the activity's presenter field from a Provider. injectMembers rejects a null activity
 * with a NullPointerException, while the static injectPresenter does the same assignment without
 * the check. Each call asks the provider again, so whether activities share a presenter depends on
 * that provider.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.InfoCollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoCollectActivity_MembersInjector implements MembersInjector<InfoCollectActivity> {
  private final Provider<InfoCollectPresenter> presenterProvider;

  public InfoCollectActivity_MembersInjector(Provider<InfoCollectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoCollectActivity> create(
      Provider<InfoCollectPresenter> presenterProvider) {
    return new InfoCollectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoCollectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InfoCollectActivity instance, Provider<InfoCollectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
