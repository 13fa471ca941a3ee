/*
 * Dagger members injector that sets EnterpriseActivity's presenter field, fetching a value from
 * its Provider on each injection.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.EnterprisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseActivity_MembersInjector implements MembersInjector<EnterpriseActivity> {
  private final Provider<EnterprisePresenter> presenterProvider;

  public EnterpriseActivity_MembersInjector(Provider<EnterprisePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterpriseActivity> create(
      Provider<EnterprisePresenter> presenterProvider) {
    return new EnterpriseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseActivity instance) {
    // Rejects a null target with an explicit exception before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that fills the field from any given Provider, without needing an injector
   * instance.
   */
  public static void injectPresenter(
      EnterpriseActivity instance, Provider<EnterprisePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
