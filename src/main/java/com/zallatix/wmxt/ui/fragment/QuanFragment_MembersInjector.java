/*
 * Dagger members injector for QuanFragment. It holds a QuanPresenter provider and assigns
 * provider.get() to the fragment's mPresenter field, so that field must stay non-private and in
 * this package.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.QuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuanFragment_MembersInjector implements MembersInjector<QuanFragment> {
  private final Provider<QuanPresenter> mPresenterProvider;

  public QuanFragment_MembersInjector(Provider<QuanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuanFragment> create(Provider<QuanPresenter> mPresenterProvider) {
    return new QuanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuanFragment instance) {
    // A null instance is rejected with an exception. The static injectMPresenter does not make
    // this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(QuanFragment instance, Provider<QuanPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
