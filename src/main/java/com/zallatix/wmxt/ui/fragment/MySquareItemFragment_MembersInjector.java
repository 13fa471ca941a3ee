/*
 * Sets MySquareItemFragment's presenter field from a Provider. injectMembers rejects a null
 * fragment, while the static injectPresenter does the same assignment with no null check. Both
 * fetch the value with get() on each call.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.MySquareItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySquareItemFragment_MembersInjector implements MembersInjector<MySquareItemFragment> {
  private final Provider<MySquareItemPresenter> presenterProvider;

  public MySquareItemFragment_MembersInjector(Provider<MySquareItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MySquareItemFragment> create(
      Provider<MySquareItemPresenter> presenterProvider) {
    return new MySquareItemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MySquareItemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why the field cannot be private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MySquareItemFragment instance, Provider<MySquareItemPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
