/*
 * Sets the mPresenter field of MainFragment from a Provider held since construction. create is the
 * same as calling the constructor.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.MainFPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainFPresenter> mPresenterProvider;

  public MainFragment_MembersInjector(Provider<MainFPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainFPresenter> mPresenterProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null fragment throws NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
		instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check.
   */
  public static void injectMPresenter(MainFragment instance,
      Provider<MainFPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
