/*
 * Assigns a ToHelpListPresenter taken from the provider to a ToHelpListActivity's presenter field,
 * so that field must be visible within the package. injectMembers throws a NullPointerException
 * for a null activity before it assigns anything. The static injectPresenter makes the same
 * assignment on a given activity without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.ToHelpListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ToHelpListActivity_MembersInjector implements MembersInjector<ToHelpListActivity> {
  private final Provider<ToHelpListPresenter> presenterProvider;

  public ToHelpListActivity_MembersInjector(Provider<ToHelpListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ToHelpListActivity> create(
      Provider<ToHelpListPresenter> presenterProvider) {
    return new ToHelpListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ToHelpListActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ToHelpListActivity instance,
      Provider<ToHelpListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
