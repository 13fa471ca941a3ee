/*
 * Sets ElectCardActivity's presenter field from a Dagger Provider, calling get() once for each
 * injection. Both entry points write the same field; only injectMembers checks the target for
 * null.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.ElectCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectCardActivity_MembersInjector implements MembersInjector<ElectCardActivity> {
  private final Provider<ElectCardPresenter> presenterProvider;

  public ElectCardActivity_MembersInjector(Provider<ElectCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ElectCardActivity> create(
      Provider<ElectCardPresenter> presenterProvider) {
    return new ElectCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ElectCardActivity instance) {
    // Throws before touching the provider when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form assumes a non-null instance, since it does no check.
   */
  public static void injectPresenter(
      ElectCardActivity instance, Provider<ElectCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
