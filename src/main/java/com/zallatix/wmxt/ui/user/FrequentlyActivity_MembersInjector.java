/*
 * Sets FrequentlyActivity.presenter from a Provider<FrequentlyPresenter>. injectMembers rejects a
 * null instance with a NullPointerException and then takes a value from the provider, while the
 * static injectPresenter sets the same field without that check. create only wraps the provider in
 * a new injector.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.FrequentlyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequentlyActivity_MembersInjector implements MembersInjector<FrequentlyActivity> {
  private final Provider<FrequentlyPresenter> presenterProvider;

  public FrequentlyActivity_MembersInjector(Provider<FrequentlyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrequentlyActivity> create(
      Provider<FrequentlyPresenter> presenterProvider) {
    return new FrequentlyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrequentlyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FrequentlyActivity instance, Provider<FrequentlyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
