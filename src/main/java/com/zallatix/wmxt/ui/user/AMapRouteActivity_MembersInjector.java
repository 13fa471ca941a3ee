/*
 * Supplies the activity's presenter field from a Provider: injectMembers rejects a null activity
 * with a NullPointerException, and both injection paths call get() each time they run.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AMapRoutePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapRouteActivity_MembersInjector implements MembersInjector<AMapRouteActivity> {
  private final Provider<AMapRoutePresenter> presenterProvider;

  public AMapRouteActivity_MembersInjector(Provider<AMapRoutePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AMapRouteActivity> create(
      Provider<AMapRoutePresenter> presenterProvider) {
    return new AMapRouteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AMapRouteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that takes the Provider directly and performs no null check on the instance.
   */
  public static void injectPresenter(
      AMapRouteActivity instance, Provider<AMapRoutePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
