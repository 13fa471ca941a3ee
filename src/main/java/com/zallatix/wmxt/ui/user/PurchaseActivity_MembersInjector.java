/*
 * Dagger injector that fills PurchaseActivity's package-visible presenter field from a provider.
 * create wraps a provider in an injector. injectMembers rejects a null activity and takes a value
 * from the provider on each call; the static injectPresenter does the same without the null check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.PurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<PurchasePresenter> presenterProvider;

  public PurchaseActivity_MembersInjector(Provider<PurchasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchaseActivity> create(Provider<PurchasePresenter> presenterProvider) {
    return new PurchaseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PurchaseActivity instance, Provider<PurchasePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
