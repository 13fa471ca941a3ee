/*
 * Assigns RechargeActivity's presenter field from the stored Provider. get is called once per
 * injection and the field is overwritten each time, so injecting twice replaces the first
 * presenter with whatever the provider returns next.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RechargeActivity instance,
      Provider<RechargePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
