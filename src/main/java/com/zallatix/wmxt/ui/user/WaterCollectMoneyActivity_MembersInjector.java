/*
 * Gives a WaterCollectMoneyActivity its presenter by assigning the presenter field from the held
 * provider. injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter makes the same assignment with no null check; create only wraps a provider in a
 * new injector.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.WaterCollectMoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterCollectMoneyActivity_MembersInjector implements MembersInjector<WaterCollectMoneyActivity> {
  private final Provider<WaterCollectMoneyPresenter> presenterProvider;

  public WaterCollectMoneyActivity_MembersInjector(Provider<WaterCollectMoneyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaterCollectMoneyActivity> create(Provider<WaterCollectMoneyPresenter> presenterProvider) {
    return new WaterCollectMoneyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaterCollectMoneyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WaterCollectMoneyActivity instance, Provider<WaterCollectMoneyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
