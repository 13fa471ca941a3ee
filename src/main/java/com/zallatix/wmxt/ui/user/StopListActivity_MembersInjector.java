/*
 * Assigns a StopListPresenter taken from the provider to a StopListActivity's presenter field, so
 * that field must be visible within the package. injectMembers throws a NullPointerException for a
 * null activity before it assigns anything. The static injectPresenter makes the same assignment
 * on a given activity without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.StopListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class StopListActivity_MembersInjector implements MembersInjector<StopListActivity> {
  private final Provider<StopListPresenter> presenterProvider;

  public StopListActivity_MembersInjector(Provider<StopListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StopListActivity> create(
      Provider<StopListPresenter> presenterProvider) {
    return new StopListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StopListActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StopListActivity instance,
      Provider<StopListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
