/*
 * Dagger member injector that fills NewWaterBindUserActivity's presenter field from a Provider.
 * injectMembers rejects a null activity, while the static injectPresenter does the same assignment
 * without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.NewWaterBindUserPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewWaterBindUserActivity_MembersInjector implements MembersInjector<NewWaterBindUserActivity> {
  private final Provider<NewWaterBindUserPresenter> presenterProvider;

  public NewWaterBindUserActivity_MembersInjector(
      Provider<NewWaterBindUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewWaterBindUserActivity> create(
      Provider<NewWaterBindUserPresenter> presenterProvider) {
    return new NewWaterBindUserActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewWaterBindUserActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Takes whatever instance the provider yields on this call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewWaterBindUserActivity instance, Provider<NewWaterBindUserPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
