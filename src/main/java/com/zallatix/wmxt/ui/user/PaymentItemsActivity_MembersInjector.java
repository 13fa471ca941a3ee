/*
 * Puts a PaymentItemsPresenter from the given provider into PaymentItemsActivity's presenter
 * field. injectMembers rejects a null activity, while the static injectPresenter makes the same
 * assignment without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.PaymentItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentItemsActivity_MembersInjector
    implements MembersInjector<PaymentItemsActivity> {
  private final Provider<PaymentItemsPresenter> presenterProvider;

  public PaymentItemsActivity_MembersInjector(Provider<PaymentItemsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentItemsActivity> create(Provider<PaymentItemsPresenter> presenterProvider) {
    return new PaymentItemsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentItemsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether the same presenter comes back depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PaymentItemsActivity instance, Provider<PaymentItemsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
