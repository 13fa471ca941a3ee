/*
 * A Dagger MembersInjector that sets the presenter field of a DoctorActivity from a Provider. Each
 * call asks the provider again, so whether the presenter is shared depends on the provider's
 * scope.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.DoctorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorActivity_MembersInjector implements MembersInjector<DoctorActivity> {
  private final Provider<DoctorPresenter> presenterProvider;

  public DoctorActivity_MembersInjector(Provider<DoctorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DoctorActivity> create(
      Provider<DoctorPresenter> presenterProvider) {
    return new DoctorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DoctorActivity instance) {
    // A null activity fails at once with a NullPointerException instead of failing later at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static form of the same field write, without the null check.
   */
  public static void injectPresenter(
      DoctorActivity instance, Provider<DoctorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
