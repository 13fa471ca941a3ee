/*
 * Assigns AddPatientActivity's presenter from a provider. injectMembers rejects a null activity
 * first, while injectPresenter assigns the same field without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AddPatientPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AddPatientActivity_MembersInjector
    implements MembersInjector<AddPatientActivity> {
  private final Provider<AddPatientPresenter> presenterProvider;

  public AddPatientActivity_MembersInjector(Provider<AddPatientPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPatientActivity> create(
      Provider<AddPatientPresenter> presenterProvider) {
    return new AddPatientActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddPatientActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call asks the provider again, so whether screens share one presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddPatientActivity instance, Provider<AddPatientPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
