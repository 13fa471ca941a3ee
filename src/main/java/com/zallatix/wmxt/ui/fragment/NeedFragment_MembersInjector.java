/*
 * Sets NeedFragment's mPresenter field from a Provider. injectMembers throws on a null fragment,
 * and the static injectMPresenter assigns without that check. Each call takes its value from
 * get().
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.NeedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedFragment_MembersInjector implements MembersInjector<NeedFragment> {
  private final Provider<NeedPresenter> mPresenterProvider;

  public NeedFragment_MembersInjector(Provider<NeedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeedFragment> create(
      Provider<NeedPresenter> mPresenterProvider) {
    return new NeedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so mPresenter must stay non-private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NeedFragment instance, Provider<NeedPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
