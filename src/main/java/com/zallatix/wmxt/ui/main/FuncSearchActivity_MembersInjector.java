/*
 * Gives a FuncSearchActivity its FuncSearchPresenter by taking a value from the stored Provider
 * and writing it into the activity's mPresenter field. Dagger calls injectMembers on an activity
 * that already exists. The static create and injectMPresenter let generated components do the same
 * work without keeping an instance of this class.
 */
package com.zallatix.wmxt.ui.main;

import com.zallatix.wmxt.business.mvp.present.FuncSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuncSearchActivity_MembersInjector implements MembersInjector<FuncSearchActivity> {
  private final Provider<FuncSearchPresenter> mPresenterProvider;

  public FuncSearchActivity_MembersInjector(Provider<FuncSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FuncSearchActivity> create(Provider<FuncSearchPresenter> mPresenterProvider) {
    return new FuncSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FuncSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant has no null check, so a null instance throws
   * NullPointerException at the assignment and not with the explicit message.
   */
  public static void injectMPresenter(FuncSearchActivity instance, Provider<FuncSearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
