/*
 * Sets ScangRecordActivtity's package-private presenter field from a Provider, which is why it
 * shares the activity's package. injectMembers rejects a null activity with a
 * NullPointerException, while the static injectPresenter assigns without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.ScangRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScangRecordActivtity_MembersInjector
    implements MembersInjector<ScangRecordActivtity> {
  private final Provider<ScangRecordPresenter> presenterProvider;

  public ScangRecordActivtity_MembersInjector(Provider<ScangRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScangRecordActivtity> create(
      Provider<ScangRecordPresenter> presenterProvider) {
    return new ScangRecordActivtity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScangRecordActivtity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stores whatever the provider returns at this call; each later injection overwrites the
    // field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ScangRecordActivtity instance, Provider<ScangRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
