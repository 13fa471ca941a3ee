/*
 * Fills the presenter field of a BusRoutesFragment from a Provider, calling get on each injection,
 * so whether instances are shared depends on the provider.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.AffairsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusRoutesFragment_MembersInjector implements MembersInjector<BusRoutesFragment> {
  private final Provider<AffairsPresenter> presenterProvider;

  public BusRoutesFragment_MembersInjector(Provider<AffairsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusRoutesFragment> create(
      Provider<AffairsPresenter> presenterProvider) {
    return new BusRoutesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusRoutesFragment instance) {
    // A null fragment is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers holding the provider; unlike injectMembers it does no null check.
   */
  public static void injectPresenter(BusRoutesFragment instance,
      Provider<AffairsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
