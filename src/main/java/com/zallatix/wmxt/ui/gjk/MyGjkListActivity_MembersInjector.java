/*
 * Sets MyGjkListActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity, while the static injectPresenter assigns without that
 * check. Each call fetches from the provider again, so whether the activity receives a shared
 * presenter depends on the provider behind it.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.MyGjkListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGjkListActivity_MembersInjector implements MembersInjector<MyGjkListActivity> {
  private final Provider<MyGjkListPresenter> presenterProvider;

  public MyGjkListActivity_MembersInjector(Provider<MyGjkListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyGjkListActivity> create(
      Provider<MyGjkListPresenter> presenterProvider) {
    return new MyGjkListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyGjkListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyGjkListActivity instance, Provider<MyGjkListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
