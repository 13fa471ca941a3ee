/*
 * Sets the presenter field of MyAppointmentActivity from a Dagger provider, either through a
 * MembersInjector instance or through the static injectPresenter helper. injectMembers throws
 * NullPointerException for a null activity, while injectPresenter does no such check. Both assign
 * the field directly with whatever the provider returns at the time of the call, so the field must
 * stay visible within the package.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.MyAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppointmentActivity_MembersInjector
    implements MembersInjector<MyAppointmentActivity> {
  private final Provider<MyAppointmentPresenter> presenterProvider;

  public MyAppointmentActivity_MembersInjector(
      Provider<MyAppointmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAppointmentActivity> create(
      Provider<MyAppointmentPresenter> presenterProvider) {
    return new MyAppointmentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAppointmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyAppointmentActivity instance, Provider<MyAppointmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
