/*
 * Dagger members injector that fills WaterActivity.presenter by calling its provider's get.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter writes the field without that check. create is a factory for the injector.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.WaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterActivity_MembersInjector implements MembersInjector<WaterActivity> {
  private final Provider<WaterPresenter> presenterProvider;

  public WaterActivity_MembersInjector(Provider<WaterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaterActivity> create(
      Provider<WaterPresenter> presenterProvider) {
    return new WaterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WaterActivity instance, Provider<WaterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
