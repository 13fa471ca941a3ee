/*
 * Assigns MeFragment.mPresenter from a Provider<MePresenter> for Dagger's MembersInjector
 * contract, calling get() once for each injection.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.MePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mPresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mPresenterProvider) {
    return new MeFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before assigning anything.
   */
  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check.
   */
  public static void injectMPresenter(MeFragment instance, Provider<MePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
