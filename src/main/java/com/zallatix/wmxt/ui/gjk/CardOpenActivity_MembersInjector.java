/*
 * Fills CardOpenActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity, while the static injectPresenter does the same
 * assignment without that check; each injection calls get() once.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.CardOpenPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CardOpenActivity_MembersInjector implements MembersInjector<CardOpenActivity> {
  private final Provider<CardOpenPresenter> presenterProvider;

  public CardOpenActivity_MembersInjector(Provider<CardOpenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardOpenActivity> create(
      Provider<CardOpenPresenter> presenterProvider) {
    return new CardOpenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardOpenActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CardOpenActivity instance, Provider<CardOpenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
