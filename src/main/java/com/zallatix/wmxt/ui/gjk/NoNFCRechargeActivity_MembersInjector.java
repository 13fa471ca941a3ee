/*
 * Assigns NoNFCRechargeActivity's presenter field from the Provider held since construction.
 * injectMembers refuses a null activity with a NullPointerException; the static injectPresenter
 * takes its own provider and assigns without checking. Each call goes back to the provider, so
 * whether the activity gets a shared presenter depends on the provider supplied.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.NoNFCRechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoNFCRechargeActivity_MembersInjector
    implements MembersInjector<NoNFCRechargeActivity> {
  private final Provider<NoNFCRechargePresenter> presenterProvider;

  public NoNFCRechargeActivity_MembersInjector(
      Provider<NoNFCRechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoNFCRechargeActivity> create(
      Provider<NoNFCRechargePresenter> presenterProvider) {
    return new NoNFCRechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoNFCRechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NoNFCRechargeActivity instance, Provider<NoNFCRechargePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
