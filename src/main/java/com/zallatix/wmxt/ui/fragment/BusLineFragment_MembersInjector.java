/*
 * Injects a BusLinePresenter from a Provider into BusLineFragment.mPresenter, through an injector
 * made by create or through the static injectMPresenter. Each injection draws one get(), so
 * presenter sharing follows the provider's behaviour.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.BusLinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusLineFragment_MembersInjector implements MembersInjector<BusLineFragment> {
  private final Provider<BusLinePresenter> mPresenterProvider;

  public BusLineFragment_MembersInjector(Provider<BusLinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusLineFragment> create(
      Provider<BusLinePresenter> mPresenterProvider) {
    return new BusLineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusLineFragment instance) {
    // Only injectMembers guards against null; injectMPresenter writes the field without checking.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BusLineFragment instance,
      Provider<BusLinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
