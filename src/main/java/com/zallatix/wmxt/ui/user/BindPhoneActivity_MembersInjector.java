/*
 * Fills BindPhoneActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity, while the static injectPresenter assigns without that
 * check. Each injection calls get() once on the provider.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> presenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> presenterProvider) {
    return new BindPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, which needs presenter to be non-private and in this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BindPhoneActivity instance, Provider<BindPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
