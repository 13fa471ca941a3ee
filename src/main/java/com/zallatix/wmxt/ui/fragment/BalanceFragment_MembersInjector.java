/*
 * Fills BalanceFragment.presenter from a Provider of BalancePresenter, either via an injector
 * instance from create or via the static injectPresenter. Every injection calls get() once, so the
 * provider decides whether the same presenter comes back.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.BalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceFragment_MembersInjector implements MembersInjector<BalanceFragment> {
  private final Provider<BalancePresenter> presenterProvider;

  public BalanceFragment_MembersInjector(Provider<BalancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BalanceFragment> create(
      Provider<BalancePresenter> presenterProvider) {
    return new BalanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BalanceFragment instance) {
    // Fails early with a clear message; the static injectPresenter skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BalanceFragment instance,
      Provider<BalancePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
