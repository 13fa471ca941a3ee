/*
 * Sets FrequentlydetailsActivity.presenter from a Provider<FrequentlydetailsPresenter>.
 * injectMembers first rejects a null instance with a NullPointerException, while the static
 * injectPresenter assigns the same field with no null check. create wraps the provider in a new
 * injector, and both paths take one value from the provider per call.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.FrequentlydetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequentlydetailsActivity_MembersInjector implements MembersInjector<FrequentlydetailsActivity> {
  private final Provider<FrequentlydetailsPresenter> presenterProvider;

  public FrequentlydetailsActivity_MembersInjector(Provider<FrequentlydetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrequentlydetailsActivity> create(
      Provider<FrequentlydetailsPresenter> presenterProvider) {
    return new FrequentlydetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrequentlydetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FrequentlydetailsActivity instance, Provider<FrequentlydetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
