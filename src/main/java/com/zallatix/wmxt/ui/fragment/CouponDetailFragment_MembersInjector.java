/*
 * Sets the presenter field of CouponDetailFragment from a Provider that is held from construction.
 * create and the constructor build the same injector.
 */
package com.zallatix.wmxt.ui.fragment;

import com.zallatix.wmxt.business.mvp.present.CouponDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailFragment_MembersInjector implements MembersInjector<CouponDetailFragment> {
  private final Provider<CouponDetailPresenter> presenterProvider;

  public CouponDetailFragment_MembersInjector(Provider<CouponDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponDetailFragment> create(
      Provider<CouponDetailPresenter> presenterProvider) {
    return new CouponDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
		instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      CouponDetailFragment instance,
      Provider<CouponDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
