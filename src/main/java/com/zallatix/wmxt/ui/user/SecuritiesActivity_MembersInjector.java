/*
 * Implements Dagger's MembersInjector for SecuritiesActivity. injectMembers fills the activity's
 * presenter field from the provider given at construction, and the static injectPresenter does the
 * same for a given instance and provider.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.SecuritiesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecuritiesActivity_MembersInjector implements MembersInjector<SecuritiesActivity> {
  private final Provider<SecuritiesPresenter> presenterProvider;

  public SecuritiesActivity_MembersInjector(Provider<SecuritiesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecuritiesActivity> create(
      Provider<SecuritiesPresenter> presenterProvider) {
    return new SecuritiesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecuritiesActivity instance) {
    // A null activity fails at once with a NullPointerException; injectPresenter makes no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SecuritiesActivity instance, Provider<SecuritiesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
