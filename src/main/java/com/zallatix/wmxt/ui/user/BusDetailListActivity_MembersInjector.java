/*
 * Sets the presenter field of a BusDetailListActivity from a Provider, either through a
 * MembersInjector made by create or through the static injectPresenter.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.BusDetailListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BusDetailListActivity_MembersInjector implements MembersInjector<BusDetailListActivity> {
  private final Provider<BusDetailListPresenter> presenterProvider;

  public BusDetailListActivity_MembersInjector(Provider<BusDetailListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusDetailListActivity> create(
      Provider<BusDetailListPresenter> presenterProvider) {
    return new BusDetailListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusDetailListActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is asked for a
    // presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns the presenter the same way as injectMembers, without the null check.
   */
  public static void injectPresenter(
      BusDetailListActivity instance, Provider<BusDetailListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
