/*
 * Fills the presenter field of an OpenNfcRechargeActivity from a Provider held since construction,
 * and create is a static factory for the same injector. injectMembers throws NullPointerException
 * for a null activity before calling the provider. The static injectPresenter assigns directly
 * with no such check, so a null instance there fails on the field write instead.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.OpenNfcRechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenNfcRechargeActivity_MembersInjector implements MembersInjector<OpenNfcRechargeActivity> {
  private final Provider<OpenNfcRechargePresenter> presenterProvider;

  public OpenNfcRechargeActivity_MembersInjector(Provider<OpenNfcRechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenNfcRechargeActivity> create(
      Provider<OpenNfcRechargePresenter> presenterProvider) {
    return new OpenNfcRechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenNfcRechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OpenNfcRechargeActivity instance,
      Provider<OpenNfcRechargePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
