/*
 * Supplies ElectCardDetailActivity's presenter from a Dagger Provider, calling get() once for each
 * injection. injectMembers rejects a null activity, while the static injectPresenter writes the
 * field without that check.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.ElectCardDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectCardDetailActivity_MembersInjector implements MembersInjector<ElectCardDetailActivity> {
  private final Provider<ElectCardDetailPresenter> presenterProvider;

  public ElectCardDetailActivity_MembersInjector(
      Provider<ElectCardDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ElectCardDetailActivity> create(
      Provider<ElectCardDetailPresenter> presenterProvider) {
    return new ElectCardDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ElectCardDetailActivity instance) {
    // The null check runs first, so the provider is never asked for a presenter that has nowhere
    // to go.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this writes the field straight away and throws NullPointerException only
   * through the field access itself.
   */
  public static void injectPresenter(
      ElectCardDetailActivity instance, Provider<ElectCardDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
