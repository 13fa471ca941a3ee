/*
 * Dagger members injector for FindPaymentPasswordActivity. It keeps a provider for the presenter
 * and, through injectMembers or the static injectPresenter, sets the activity's presenter field
 * from that provider.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.FindPaymentPasswordPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FindPaymentPasswordActivity_MembersInjector implements MembersInjector<FindPaymentPasswordActivity> {
  private final Provider<FindPaymentPasswordPresenter> presenterProvider;

  public FindPaymentPasswordActivity_MembersInjector(Provider<FindPaymentPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindPaymentPasswordActivity> create(Provider<FindPaymentPasswordPresenter> presenterProvider) {
    return new FindPaymentPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindPaymentPasswordActivity instance) {
    // A null activity fails here with this message before any field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that takes the provider directly; unlike injectMembers, it does not null-check
   * instance.
   */
  public static void injectPresenter(FindPaymentPasswordActivity instance,
      Provider<FindPaymentPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
