/*
 * Sets RegisteredActivity's presenter field from a Provider. It sits in the activity's package
 * because that field is package-private. injectMembers rejects a null activity with a
 * NullPointerException, while the static injectPresenter assigns without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.RegisteredPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisteredActivity_MembersInjector implements MembersInjector<RegisteredActivity> {
  private final Provider<RegisteredPresenter> presenterProvider;

  public RegisteredActivity_MembersInjector(Provider<RegisteredPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisteredActivity> create(
      Provider<RegisteredPresenter> presenterProvider) {
    return new RegisteredActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisteredActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever the provider returns at this call; injecting again replaces the field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RegisteredActivity instance, Provider<RegisteredPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
