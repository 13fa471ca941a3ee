/*
 * Dagger member injector for CardDefaultActivity. It fills the activity's presenter field from a
 * Provider, either through injectMembers or through the static injectPresenter.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.CardDefaultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDefaultActivity_MembersInjector
    implements MembersInjector<CardDefaultActivity> {
  private final Provider<CardDefaultPresenter> presenterProvider;

  public CardDefaultActivity_MembersInjector(Provider<CardDefaultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardDefaultActivity> create(
      Provider<CardDefaultPresenter> presenterProvider) {
    return new CardDefaultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardDefaultActivity instance) {
    // Rejects a null activity before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from presenterProvider.get(), so whether the same presenter
    // instance is reused depends on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CardDefaultActivity instance, Provider<CardDefaultPresenter> presenterProvider) {
    // Unlike injectMembers, this path has no null check, so a null instance fails with a
    // NullPointerException on the assignment.
    instance.presenter = presenterProvider.get();
  }
}
