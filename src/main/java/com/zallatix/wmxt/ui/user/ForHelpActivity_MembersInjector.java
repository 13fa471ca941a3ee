/*
 * Dagger members injector for ForHelpActivity: the static create factory holds a presenter
 * provider, and both injectMembers and injectPresenter take a presenter from it and write it into
 * the activity.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.business.mvp.present.ForHelpPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Assigns ForHelpActivity.presenter straight from the provider, so that field must stay
 * non-private.
 */
public final class ForHelpActivity_MembersInjector implements MembersInjector<ForHelpActivity> {
  private final Provider<ForHelpPresenter> presenterProvider;

  public ForHelpActivity_MembersInjector(Provider<ForHelpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForHelpActivity> create(
      Provider<ForHelpPresenter> presenterProvider) {
    return new ForHelpActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForHelpActivity instance) {
    // Rejects a null activity up front with a readable message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call asks the provider anew; its scope decides whether presenters are shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ForHelpActivity instance, Provider<ForHelpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
