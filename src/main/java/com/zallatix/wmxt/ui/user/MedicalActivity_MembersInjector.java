/*
 * Fills MedicalActivity's presenter field with a fresh value from the supplied Provider, either
 * through the injector instance or through the static helper.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.MedicalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalActivity_MembersInjector implements MembersInjector<MedicalActivity> {
  private final Provider<MedicalPresenter> presenterProvider;

  public MedicalActivity_MembersInjector(Provider<MedicalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MedicalActivity> create(
      Provider<MedicalPresenter> presenterProvider) {
    return new MedicalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MedicalActivity instance) {
    // The instance method rejects a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check.
   */
  public static void injectPresenter(
      MedicalActivity instance, Provider<MedicalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
