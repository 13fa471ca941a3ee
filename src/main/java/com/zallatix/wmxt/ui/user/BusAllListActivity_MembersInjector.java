/*
 * Sets the presenter field of a BusAllListActivity from a Provider, either through a
 * MembersInjector instance made by create or through the static injectPresenter.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.BusAllListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BusAllListActivity_MembersInjector implements MembersInjector<BusAllListActivity> {
  private final Provider<BusAllListPresenter> presenterProvider;

  public BusAllListActivity_MembersInjector(Provider<BusAllListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusAllListActivity> create(
      Provider<BusAllListPresenter> presenterProvider) {
    return new BusAllListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusAllListActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is asked for a
    // presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, but with no null check on the activity.
   */
  public static void injectPresenter(
      BusAllListActivity instance, Provider<BusAllListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
