/*
 * A Dagger members injector that fills AppointmentTimeActivity's presenter field from a Provider.
 * Each call takes one value from the provider with get(), so whether it is shared depends on the
 * provider's binding. injectMembers throws a NullPointerException for a null activity.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AppointmentTimePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AppointmentTimeActivity_MembersInjector
    implements MembersInjector<AppointmentTimeActivity> {
  private final Provider<AppointmentTimePresenter> presenterProvider;

  public AppointmentTimeActivity_MembersInjector(
      Provider<AppointmentTimePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointmentTimeActivity> create(
      Provider<AppointmentTimePresenter> presenterProvider) {
    return new AppointmentTimeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppointmentTimeActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the presenter the same way as injectMembers, but skips the null check, so the caller must
   * pass a real instance.
   */
  public static void injectPresenter(
      AppointmentTimeActivity instance, Provider<AppointmentTimePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
