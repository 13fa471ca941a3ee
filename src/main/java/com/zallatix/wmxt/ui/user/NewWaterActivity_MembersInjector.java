/*
 * Writes a NewWaterPresenter into NewWaterActivity's presenter field from the provider given at
 * construction. injectMembers checks that the activity is not null first; the static
 * injectPresenter makes the same assignment without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.NewWaterPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewWaterActivity_MembersInjector implements MembersInjector<NewWaterActivity> {
  private final Provider<NewWaterPresenter> presenterProvider;

  public NewWaterActivity_MembersInjector(Provider<NewWaterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewWaterActivity> create(
      Provider<NewWaterPresenter> presenterProvider) {
    return new NewWaterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewWaterActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The field must stay non-private and in this package for this assignment to compile.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewWaterActivity instance, Provider<NewWaterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
