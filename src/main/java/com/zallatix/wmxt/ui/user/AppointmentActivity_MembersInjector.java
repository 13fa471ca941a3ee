/*
 * A Dagger members injector that fills AppointmentActivity's presenter field from a Provider. Each
 * injection calls get() once, so whether the presenter is shared depends on how the provider is
 * bound. injectMembers rejects a null activity with a NullPointerException.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AppointmentPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AppointmentActivity_MembersInjector implements MembersInjector<AppointmentActivity> {
  private final Provider<AppointmentPresenter> presenterProvider;

  public AppointmentActivity_MembersInjector(Provider<AppointmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointmentActivity> create(
      Provider<AppointmentPresenter> presenterProvider) {
    return new AppointmentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppointmentActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the field the same way as injectMembers, but without the null check on the instance.
   */
  public static void injectPresenter(
      AppointmentActivity instance, Provider<AppointmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
