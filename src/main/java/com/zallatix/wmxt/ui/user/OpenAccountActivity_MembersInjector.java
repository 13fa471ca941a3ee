/*
 * Sets OpenAccountActivity's presenter field from a Provider when the component injects the
 * activity.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.OpenAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenAccountActivity_MembersInjector implements MembersInjector<OpenAccountActivity> {
  private final Provider<OpenAccountPresenter> presenterProvider;

  public OpenAccountActivity_MembersInjector(Provider<OpenAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenAccountActivity> create(
      Provider<OpenAccountPresenter> presenterProvider) {
    return new OpenAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenAccountActivity instance) {
    // A null instance is rejected before the provider is called; the static injectPresenter skips
    // this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OpenAccountActivity instance, Provider<OpenAccountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
