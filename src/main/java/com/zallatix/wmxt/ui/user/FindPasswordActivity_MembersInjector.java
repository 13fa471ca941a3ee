/*
 * Supplies FindPasswordActivity with its FindPasswordPresenter through Dagger's MembersInjector
 * contract. The provider given to the constructor or to create is kept, and each injectMembers
 * call stores the result of presenterProvider.get() in the activity's presenter field.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.FindPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
  private final Provider<FindPasswordPresenter> presenterProvider;

  public FindPasswordActivity_MembersInjector(Provider<FindPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindPasswordActivity> create(
      Provider<FindPasswordPresenter> presenterProvider) {
    return new FindPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    // A null activity throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static path that writes the presenter straight onto an activity without creating an injector
   * instance.
   */
  public static void injectPresenter(
      FindPasswordActivity instance, Provider<FindPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
