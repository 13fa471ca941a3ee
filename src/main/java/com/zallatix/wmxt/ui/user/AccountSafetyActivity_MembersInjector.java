/*
 * Dagger members injector that fills AccountSafetyActivity.presenter from a Provider. It is
 * created with that provider and used through injectMembers or through the static injectPresenter
 * helper.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.AccountSafetyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSafetyActivity_MembersInjector implements MembersInjector<AccountSafetyActivity> {
  private final Provider<AccountSafetyPresenter> presenterProvider;

  public AccountSafetyActivity_MembersInjector(Provider<AccountSafetyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountSafetyActivity> create(
      Provider<AccountSafetyPresenter> presenterProvider) {
    return new AccountSafetyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountSafetyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AccountSafetyActivity instance, Provider<AccountSafetyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
