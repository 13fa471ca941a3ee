/*
 * Fills MoreuserDetailActivity's presenter field from a Provider: an instance holds the provider
 * and assigns the field in injectMembers, while the static injectPresenter does the same for a
 * provider given with the activity.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.MoreuserDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreuserDetailActivity_MembersInjector implements MembersInjector<MoreuserDetailActivity> {
  private final Provider<MoreuserDetailPresenter> presenterProvider;

  public MoreuserDetailActivity_MembersInjector(
      Provider<MoreuserDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreuserDetailActivity> create(
      Provider<MoreuserDetailPresenter> presenterProvider) {
    return new MoreuserDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreuserDetailActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether this yields a shared or a new presenter depends
    // on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MoreuserDetailActivity instance,
      Provider<MoreuserDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
