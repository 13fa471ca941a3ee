/*
 * Fills SignedActivity's package-private presenter field from a SignedPresenter provider. Both
 * injectMembers and the static injectPresenter assign the field directly.
 */
package com.zallatix.wmxt.ui.gjk;

import com.zallatix.wmxt.business.mvp.present.SignedPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SignedActivity_MembersInjector implements MembersInjector<SignedActivity> {
  private final Provider<SignedPresenter> presenterProvider;

  public SignedActivity_MembersInjector(Provider<SignedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignedActivity> create(Provider<SignedPresenter> presenterProvider) {
    return new SignedActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignedActivity instance) {
    // Rejects a null activity before the provider is asked for a presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns the same field as injectMembers but does not check the instance for null first.
   */
  public static void injectPresenter(SignedActivity instance,
      Provider<SignedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
