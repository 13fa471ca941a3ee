/*
 * Injects the presenter into BusDetailActivity: a Provider is kept, and injectMembers assigns a
 * presenter from it to the activity's package-visible field. injectPresenter performs the same
 * assignment without the null check.
 */
package com.zallatix.wmxt.ui.busline;

import com.zallatix.wmxt.business.mvp.present.BusDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusDetailActivity_MembersInjector implements MembersInjector<BusDetailActivity> {
  private final Provider<BusDetailPresenter> presenterProvider;

  public BusDetailActivity_MembersInjector(Provider<BusDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusDetailActivity> create(
      Provider<BusDetailPresenter> presenterProvider) {
    return new BusDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusDetailActivity instance) {
    // A null activity fails here with a clear message instead of inside the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BusDetailActivity instance,
      Provider<BusDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
