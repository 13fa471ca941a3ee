/*
 * Gives a WaterRechageListActivity its presenter by assigning the presenter field from the held
 * provider. injectMembers throws a NullPointerException for a null activity, while the static
 * injectPresenter does the same assignment without that check; create only wraps a provider in a
 * new injector.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.WaterRechageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterRechageListActivity_MembersInjector implements MembersInjector<WaterRechageListActivity> {
  private final Provider<WaterRechageListPresenter> presenterProvider;

  public WaterRechageListActivity_MembersInjector(Provider<WaterRechageListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaterRechageListActivity> create(Provider<WaterRechageListPresenter> presenterProvider) {
    return new WaterRechageListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaterRechageListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so sharing one presenter across activities is decided by the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WaterRechageListActivity instance, Provider<WaterRechageListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
